/*
 * Binds ModifyPhoneActivity's title, old-phone, new-phone and code inputs, plus the complete and
 * get-code buttons, and sends taps on those two buttons and on title_left_ll to onViewClicked
 * through debounced listeners. The binding keeps its own reference to each of the three clicked
 * views so that unbind() can remove their listeners after the activity fields are nulled. unbind()
 * works once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ModifyPhoneActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * Kept apart from target.complete, which unbind() nulls before it detaches listeners.
   */
  private View tvCompleteBtnView;

  private View tvGetIdentityCodeView;

  /**
   * The back area has no activity field and is reachable only through this reference.
   */
  private View titleLeftLlView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.oldPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_old_phone, "field 'oldPhoneNumber'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The lookup is split into findRequiredView and castView so the same untyped view can both
    // fill the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete_btn, "field 'complete' and method 'onViewClicked'");
    target.complete = Utils.castView(view, R.id.tv_complete_btn, "field 'complete'", TextView.class);
    tvCompleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_identity_code, "field 'tvGetIdentityCode' and method 'onViewClicked'");
    target.tvGetIdentityCode = Utils.castView(view, R.id.tv_get_identity_code, "field 'tvGetIdentityCode'", TextView.class);
    tvGetIdentityCodeView = view;
    // A second tap before the main thread re-enables clicks is dropped; that block covers every
    // debounced view, not just this one.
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
    ModifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.oldPhoneNumber = null;
    target.etPhoneNumber = null;
    target.etCode = null;
    target.complete = null;
    target.tvGetIdentityCode = null;

    // Each view keeps its listener, and through it the activity, until this point.
    tvCompleteBtnView.setOnClickListener(null);
    tvCompleteBtnView = null;
    tvGetIdentityCodeView.setOnClickListener(null);
    tvGetIdentityCodeView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
