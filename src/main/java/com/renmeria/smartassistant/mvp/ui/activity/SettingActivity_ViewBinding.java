/*
 * Sets the title and phone text views on a SettingActivity and attaches debounced click listeners
 * to title_left_ll, rl_modify_phone and rl_modify_pw, all of which call onViewClicked with the
 * clicked view. A single local variable is reused for each lookup before it is stored in its own
 * field. unbind() nulls the two activity fields and then detaches the listeners in the order they
 * were set.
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
 * Finds the views of {@link SettingActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View titleLeftLlView;

  /**
   * Held so that unbind() can detach its listener; like the other clicked views, it is never
   * written into the activity.
   */
  private View rlModifyPhoneView;

  private View rlModifyPwView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // phoneTv is a required lookup like the title, so a layout without phone_tv fails here before
    // any listener is set.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    rlModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run one after another, so a missing later id fails after the earlier listeners are
    // already attached.
    view = Utils.findRequiredView(source, R.id.rl_modify_pw, "method 'onViewClicked'");
    rlModifyPwView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup lets the check above reject any second call.
    this.target = null;

    target.titleMiddleTv = null;
    target.phoneTv = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    rlModifyPhoneView.setOnClickListener(null);
    rlModifyPhoneView = null;
    rlModifyPwView.setOnClickListener(null);
    rlModifyPwView = null;
  }
}
