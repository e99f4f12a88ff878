/*
 * Binds the brand-selection screen: five text views go into AddRemoteSelectBrandActivity's fields,
 * and four clickable views (up, down, next, back) get debounced listeners that all forward to
 * onViewClicked(). The binder keeps references to the clickable views so unbind() can detach their
 * listeners. unbind() first checks and clears target, so it can succeed only once.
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

/**
 * Finds the views of {@link AddRemoteSelectBrandActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class AddRemoteSelectBrandActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings are already gone.
   */
  private AddRemoteSelectBrandActivity target;

  /**
   * Held only for unbind(); the activity has no field for the up button.
   */
  private View upView;

  private View downView;

  private View nextView;

  private View titleLeftLlView;

  @UiThread
  public AddRemoteSelectBrandActivity_ViewBinding(AddRemoteSelectBrandActivity target) {
    // The decor view covers the whole window, so this works only after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectBrandActivity_ViewBinding(final AddRemoteSelectBrandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that message.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.brandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'brandTitle'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.currentAndTotal = Utils.findRequiredViewAsType(source, R.id.current_and_total, "field 'currentAndTotal'", TextView.class);
    target.specificModel = Utils.findRequiredViewAsType(source, R.id.specific_model, "field 'specificModel'", TextView.class);
    // up, down and next share one handler, so onViewClicked() must tell them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.up, "method 'onViewClicked'");
    upView = view;
    // The debounced listener drops a repeated tap that arrives before clicks are enabled again, so
    // onViewClicked() is not called twice by accident.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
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
    AddRemoteSelectBrandActivity target = this.target;
    // A second unbind() ends here with an exception instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.brandTitle = null;
    target.tip = null;
    target.currentAndTotal = null;
    target.specificModel = null;

    // Each listener is removed before its reference is dropped; the listener object captures
    // target, so leaving it would keep the activity reachable from the view.
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
