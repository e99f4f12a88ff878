/*
 * Fills six LoginActivity fields from the view tree under source: two password and username
 * inputs, three text views and one image view. No listeners are attached here, so unbind() has
 * none to remove. unbind() nulls the same six fields and throws IllegalStateException on a second
 * call.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link LoginActivity} under source. unbind() clears the fields; a second call
 * throws.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the activity window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field, which points to a layout that no longer matches these fields.
    target.username = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'username'", EditText.class);
    target.psw = Utils.findRequiredViewAsType(source, R.id.et_login_psw, "field 'psw'", EditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'loginBtn'", TextView.class);
    target.forgetPSW = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'forgetPSW'", TextView.class);
    target.register = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'register'", TextView.class);
    target.showPSW = Utils.findRequiredViewAsType(source, R.id.iv_psw_show_control, "field 'showPSW'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.username = null;
    target.psw = null;
    target.loginBtn = null;
    target.forgetPSW = null;
    target.register = null;
    target.showPSW = null;
  }
}
