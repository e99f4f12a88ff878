/*
 * Binds the activity's title, ring and tip views to its fields and routes back-button clicks to
 * onViewClicked, while unbind clears both again. Views are looked up by id under the given root,
 * and each lookup throws with the field's name when the view is missing or of the wrong type.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.widget.OneKeyPairView;

public class AddRemoteSelectOneKeyPairActivity_ViewBinding implements Unbinder {
  private AddRemoteSelectOneKeyPairActivity target;

  private View titleLeftLl;

  @UiThread
  public AddRemoteSelectOneKeyPairActivity_ViewBinding(AddRemoteSelectOneKeyPairActivity target) {
    // Uses the window's decor view as root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectOneKeyPairActivity_ViewBinding(AddRemoteSelectOneKeyPairActivity target,
      View source) {
    this.target = target;

    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.oneKeyPairView = Utils.findRequiredViewAsType(source, R.id.start, "field 'oneKeyPairView'", OneKeyPairView.class);
    target.tvOneKey = Utils.findRequiredViewAsType(source, R.id.tv_one_key, "field 'tvOneKey'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLl = view;
    // The debouncing listener guards the back button against rapid repeat taps before passing the
    // click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemoteSelectOneKeyPairActivity target = this.target;
    // A second unbind fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.oneKeyPairView = null;
    target.tvOneKey = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    titleLeftLl.setOnClickListener(null);
    titleLeftLl = null;
  }
}
