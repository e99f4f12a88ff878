/*
 * Binds ModifyPwActivity's three password inputs, the three show-toggle images beside them, the
 * confirm button and the title, and forwards taps on the three toggles, the confirm button and
 * title_left_ll to onViewClicked through debounced listeners. The five clicked views are also held
 * in this binding, since title_left_ll has no activity field and the others are nulled on the
 * activity before their listeners are removed. unbind() releases everything once and throws if
 * called again.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ModifyPwActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class ModifyPwActivity_ViewBinding implements Unbinder {
  private ModifyPwActivity target;

  /**
   * One reference per show toggle; the lookups interleave each input with the toggle that follows
   * it.
   */
  private View ivPswShowView;

  private View ivNewPswShowView;

  private View ivNewPswAgainShowView;

  /**
   * Kept so unbind() can detach the confirm button's listener after target.buttonOk is nulled.
   */
  private View buttonOkView;

  private View titleLeftLlView;

  @UiThread
  public ModifyPwActivity_ViewBinding(ModifyPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All five listeners pass the clicked view to the same onViewClicked, which gives that handler
   * the view to tell the sources apart.
   */
  @UiThread
  public ModifyPwActivity_ViewBinding(final ModifyPwActivity target, View source) {
    this.target = target;

    View view;
    target.oldPw = Utils.findRequiredViewAsType(source, R.id.old_pw, "field 'oldPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_show, "field 'ivPswShow' and method 'onViewClicked'");
    target.ivPswShow = Utils.castView(view, R.id.iv_psw_show, "field 'ivPswShow'", ImageView.class);
    ivPswShowView = view;
    // Debouncing is shared with every other debounced listener, so a quick tap on a second toggle
    // right after the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPw = Utils.findRequiredViewAsType(source, R.id.new_pw, "field 'newPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_psw_show, "field 'ivNewPswShow' and method 'onViewClicked'");
    target.ivNewPswShow = Utils.castView(view, R.id.iv_new_psw_show, "field 'ivNewPswShow'", ImageView.class);
    ivNewPswShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPwAgain = Utils.findRequiredViewAsType(source, R.id.new_pw_again, "field 'newPwAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_psw_again_show, "field 'ivNewPswAgainShow' and method 'onViewClicked'");
    target.ivNewPswAgainShow = Utils.castView(view, R.id.iv_new_psw_again_show, "field 'ivNewPswAgainShow'", ImageView.class);
    ivNewPswAgainShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "field 'buttonOk' and method 'onViewClicked'");
    target.buttonOk = Utils.castView(view, R.id.button_ok, "field 'buttonOk'", TextView.class);
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // Bound for its click only, after the title text lookup; the order of these lookups does not
    // matter because none depends on another.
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
    ModifyPwActivity target = this.target;
    // Guards against a second unbind(), which would otherwise fail on the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPw = null;
    target.ivPswShow = null;
    target.newPw = null;
    target.ivNewPswShow = null;
    target.newPwAgain = null;
    target.ivNewPswAgainShow = null;
    target.buttonOk = null;
    target.titleMiddleTv = null;

    // Listeners are removed after the fields; the anonymous listeners capture target, so removing
    // them lets the views stop referencing the activity.
    ivPswShowView.setOnClickListener(null);
    ivPswShowView = null;
    ivNewPswShowView.setOnClickListener(null);
    ivNewPswShowView = null;
    ivNewPswAgainShowView.setOnClickListener(null);
    ivNewPswAgainShowView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
