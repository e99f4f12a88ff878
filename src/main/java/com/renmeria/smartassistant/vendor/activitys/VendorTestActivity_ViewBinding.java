/*
 * Wires VendorTestActivity's layout for ButterKnife. The constructor looks up the device id
 * TextView and four clickable views under source, and sends each click to target.onViewClicked. It
 * keeps the clickable views so unbind can detach their listeners. The one-argument form uses the
 * activity window's decor view as source. A missing or mistyped id makes the lookup throw, with
 * the quoted description in the message.
 */
package com.renmeria.smartassistant.vendor.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link VendorTestActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class VendorTestActivity_ViewBinding implements Unbinder {
  private VendorTestActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the three device
   * views below.
   */
  private View oneKeyPairView;

  private View device1View;

  private View device2View;

  private View device3View;

  @UiThread
  public VendorTestActivity_ViewBinding(VendorTestActivity target) {
    // The decor view is the root of the window, so every id in the activity's content view can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendorTestActivity_ViewBinding(final VendorTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if device_id is missing or is not a TextView; the quoted string only describes the
    // binding in that error.
    target.deviceIdTv = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oneKeyPair, "method 'onViewClicked'");
    oneKeyPairView = view;
    // All four listeners pass the clicked view, so one handler serves all four views and receives
    // the one that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device1, "method 'onViewClicked'");
    device1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device2, "method 'onViewClicked'");
    device2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device3, "method 'onViewClicked'");
    device3View = view;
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
    VendorTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.deviceIdTv = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    oneKeyPairView.setOnClickListener(null);
    oneKeyPairView = null;
    device1View.setOnClickListener(null);
    device1View = null;
    device2View.setOnClickListener(null);
    device2View = null;
    device3View.setOnClickListener(null);
    device3View = null;
  }
}
