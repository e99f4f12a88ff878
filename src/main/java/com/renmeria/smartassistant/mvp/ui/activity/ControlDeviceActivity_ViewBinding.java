/*
 * Binds the device-control screen: the title text, the right-hand title icon and the item
 * RecyclerView go into ControlDeviceActivity's fields. The right icon and the back area also get
 * debounced listeners that forward to onViewClicked(). The binder keeps those two clickable views
 * so unbind() can remove their listeners, and unbind() throws on a second call.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ControlDeviceActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class ControlDeviceActivity_ViewBinding implements Unbinder {
  private ControlDeviceActivity target;

  /**
   * The same view object as target.titleRightIv, kept here so unbind() can clear its listener
   * after the activity's field is nulled.
   */
  private View titleRightIvView;

  private View titleLeftLlView;

  @UiThread
  public ControlDeviceActivity_ViewBinding(ControlDeviceActivity target) {
    // Uses the decor view as the search root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlDeviceActivity_ViewBinding(final ControlDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // One lookup serves both the field and the click binding, so the quoted text names both for
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    // castView checks the view found above is an ImageView and throws with the field name if it is
    // not.
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = view;
    // Both clickable views call the same onViewClicked(), so that method can tell the right icon
    // from the back area only by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up between the two click bindings; the order does not matter since each lookup is
    // independent.
    target.rvItemControlDevice = Utils.findRequiredViewAsType(source, R.id.rv_item_control_device, "field 'rvItemControlDevice'", RecyclerView.class);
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
    ControlDeviceActivity target = this.target;
    // Guards against a repeated unbind(): target is null only after a first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.titleRightIv = null;
    target.rvItemControlDevice = null;

    // The listener is detached through the binder's own reference because target.titleRightIv was
    // already set to null above.
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
