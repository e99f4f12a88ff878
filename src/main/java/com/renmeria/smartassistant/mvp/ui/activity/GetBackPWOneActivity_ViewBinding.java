/*
 * Butter Knife binding for GetBackPWOneActivity: the constructor finds each @BindView id under the
 * source view and assigns the view, cast to the declared type, into the matching field of the
 * target. findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
 * layout must contain all six views. unbind sets every bound field back to null and can run only
 * once per binding.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class GetBackPWOneActivity_ViewBinding implements Unbinder {
  private GetBackPWOneActivity target;

  @UiThread
  public GetBackPWOneActivity_ViewBinding(GetBackPWOneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBackPWOneActivity_ViewBinding(GetBackPWOneActivity target, View source) {
    this.target = target;

    target.identityCodeBtn = Utils.findRequiredViewAsType(source, R.id.tv_identity_code_btn, "field 'identityCodeBtn'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.tv_next_btn, "field 'next'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_gb_psw_phone_number, "field 'phoneNum'", EditText.class);
    target.identityCode = Utils.findRequiredViewAsType(source, R.id.et_gb_identity_code, "field 'identityCode'", EditText.class);
    target.titleLeftLl = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBackPWOneActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityCodeBtn = null;
    target.next = null;
    target.phoneNum = null;
    target.identityCode = null;
    target.titleLeftLl = null;
    target.titleMiddleTv = null;
  }
}
