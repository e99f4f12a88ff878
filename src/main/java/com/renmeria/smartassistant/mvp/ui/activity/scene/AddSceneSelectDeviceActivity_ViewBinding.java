/*
 * Ties AddSceneSelectDeviceActivity to its layout: the list and the middle title text are stored
 * in the activity, and the left title area forwards clicks to onClick. The binder keeps that
 * clickable view itself, since the activity has no field for it, so unbind can remove the
 * listener. unbind may run once; a second call throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link AddSceneSelectDeviceActivity} under source and routes clicks to
 * onClick(). unbind() clears the fields and listeners; a second call throws.
 */
public class AddSceneSelectDeviceActivity_ViewBinding implements Unbinder {
  private AddSceneSelectDeviceActivity target;

  private View titleLeftLlView;

  @UiThread
  public AddSceneSelectDeviceActivity_ViewBinding(AddSceneSelectDeviceActivity target) {
    // Searches from the decor view, so the layout must already be inflated or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneSelectDeviceActivity_ViewBinding(final AddSceneSelectDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    titleLeftLlView = view;
    // The listener holds the activity until unbind removes it; debouncing drops a click that comes
    // while another debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSceneSelectDeviceActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.barText = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
