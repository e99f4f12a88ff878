/*
 * Ties CurtainActivity to its layout: the middle title text is stored in the activity and is also
 * clickable, and the left title area is clickable without a field. Both listeners call
 * onViewClicked, which receives the clicked view and so can tell the two apart. unbind nulls the
 * activity field and detaches both listeners, and throws if called twice.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link CurtainActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class CurtainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only record that the bindings are gone.
   */
  private CurtainActivity target;

  private View titleMiddleTvView;

  private View titleLeftLlView;

  @UiThread
  public CurtainActivity_ViewBinding(CurtainActivity target) {
    // The decor view makes the whole window the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurtainActivity_ViewBinding(final CurtainActivity target, View source) {
    this.target = target;

    View view;
    // Found once for both uses; castView then requires a TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleTvView = view;
    // Debounced, so a click arriving while another debounced click is still being handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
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
    CurtainActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // titleMiddleTvView and the activity's titleMiddleTv are the same view; the listener is
    // removed through the binder's own reference.
    titleMiddleTvView.setOnClickListener(null);
    titleMiddleTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
