/*
 * ButterKnife binding that assigns sixteen view fields of RegisterActivity from the source view
 * and nulls the same sixteen in unbind. It attaches no click listeners. Each lookup uses
 * findRequiredViewAsType, which throws with the quoted field name when the id is absent or the
 * view has an incompatible type. The activity therefore cannot keep a partly bound state without
 * noticing.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The single-argument form binds against the activity's decor view, so the content view must
    // already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The lookups are independent of each other. The first missing or mistyped view aborts the
    // constructor, and the fields after it stay unassigned.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_rules_agree, "field 'checkBox'", CheckBox.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.tv_service_rules, "field 'rules'", TextView.class);
    target.identityCodeBtn = Utils.findRequiredViewAsType(source, R.id.tv_identity_code_btn, "field 'identityCodeBtn'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.et_register_phone_number, "field 'phoneNum'", EditText.class);
    target.identityCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'identityCode'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.et_register_psw, "field 'psw'", EditText.class);
    target.confirmPsw = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_psw, "field 'confirmPsw'", EditText.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.tv_register_btn, "field 'register'", TextView.class);
    target.changeHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_user_head_pic_change, "field 'changeHeadPic'", ImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.iv_user_head_pic, "field 'headPic'", ImageView.class);
    target.headArea = Utils.findRequiredViewAsType(source, R.id.fl_user_head_pic_bg, "field 'headArea'", FrameLayout.class);
    target.tvRulesAgree = Utils.findRequiredViewAsType(source, R.id.tv_rules_agree, "field 'tvRulesAgree'", TextView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // The cast requires the layout's title_left_ll to be a LinearLayout or a subclass of it.
    target.titleLeftLl = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    target.showPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'showPwd'", ImageView.class);
    target.showPwd1 = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd_1, "field 'showPwd1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Unbinding is allowed only once; a second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity no longer refers to these
    // views after unbinding.
    target.checkBox = null;
    target.rules = null;
    target.identityCodeBtn = null;
    target.phoneNum = null;
    target.identityCode = null;
    target.psw = null;
    target.confirmPsw = null;
    target.register = null;
    target.changeHeadPic = null;
    target.headPic = null;
    target.headArea = null;
    target.tvRulesAgree = null;
    target.titleMiddleTv = null;
    target.titleLeftLl = null;
    target.showPwd = null;
    target.showPwd1 = null;
  }
}
