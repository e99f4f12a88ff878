/*
 * Covers the login settings reached from the Me tab: changing the password and changing the bound
 * phone number. Each has a success path that ends back on the login screen and a path that walks
 * the validation toasts in the order the screen checks them. The settings helper logs in, opens
 * the third row of the Me list, checks the masked phone shown, and taps the requested entry.
 * Success is proven by logging in with the new credential and reaching MainActivity.
 */
package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ModifyPhoneActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ModifyPwActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SettingActivity;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A8 (Me → 登录设置) with A6 (change password) and A7 (change phone). */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsTest extends Ui {

    /**
     * A number with no account yet, used as the phone the account moves to.
     */
    private static final String NEW_PHONE = "13900139000";

    /** Me tab → 登录设置 (third item) → the given entry. */
    private static Activity settings(int entry, Class<?> screen) throws Exception {
        Activity main = meTab();
        ((RecyclerView) main.findViewById(R.id.rv_item_user)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity setting = open(main, SettingActivity.class);
        // The settings screen shows the phone masked, keeping the first three and last four digits
        // with four stars between.
        assertEquals("138****8000", text(setting, R.id.phone_tv));
        tap(setting, entry);
        return open(setting, screen);
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        Activity pw = settings(R.id.rl_modify_pw, ModifyPwActivity.class);
        type(pw, R.id.old_pw, Hosts.PASSWORD);
        type(pw, R.id.new_pw, "newpass1");
        type(pw, R.id.new_pw_again, "newpass1");
        // Success shows a toast asking the user to log in again, and the screen then starts
        // LoginActivity.
        tap(pw, R.id.button_ok, "密码修改成功，请重新登录");
        started(pw, LoginActivity.class);
        started(login(Hosts.PHONE, "newpass1"), MainActivity.class);
    }

    @Test
    public void changePasswordBadInput() throws Exception {
        Activity pw = settings(R.id.rl_modify_pw, ModifyPwActivity.class);
        // With every field empty, the old password is checked first; each later step fills one
        // more field to reach the next check.
        tap(pw, R.id.button_ok, "原密码不能为空");
        type(pw, R.id.old_pw, "wrongpw");
        tap(pw, R.id.button_ok, "新密码不能为空");
        type(pw, R.id.new_pw, "newpass1");
        tap(pw, R.id.button_ok, "请再次输入新密码");
        type(pw, R.id.new_pw_again, "newpass2");
        tap(pw, R.id.button_ok, "两次输入的密码不一致");
        type(pw, R.id.new_pw_again, "newpass1");
        // The old password is checked only after all the local checks pass, so the wrong one typed
        // at the start is refused last.
        tap(pw, R.id.button_ok, "原密码错误");
    }

    @Test
    public void changePhoneThenLogInWithIt() throws Exception {
        Activity ph = settings(R.id.rl_modify_phone, ModifyPhoneActivity.class);
        type(ph, R.id.et_old_phone, Hosts.PHONE);
        type(ph, R.id.et_new_phone, NEW_PHONE);
        // The code is requested for the new phone, so it is read back from the server under that
        // number.
        tap(ph, R.id.tv_get_identity_code, "验证码已发送");
        type(ph, R.id.et_code, code(NEW_PHONE));
        tap(ph, R.id.tv_complete_btn, "手机号修改成功");
        // The new number is also saved locally under xr_userPhone before the app returns to login.
        assertEquals(NEW_PHONE, ETSave.getInstance(ph).get("xr_userPhone"));
        started(ph, LoginActivity.class);
        // The unchanged password works with the new phone.
        started(login(NEW_PHONE, Hosts.PASSWORD), MainActivity.class);
    }

    @Test
    public void changePhoneBadInput() throws Exception {
        Activity ph = settings(R.id.rl_modify_phone, ModifyPhoneActivity.class);
        // Requesting a code needs a new phone that is filled and well formed; the current phone is
        // not checked at this step.
        tap(ph, R.id.tv_get_identity_code, "手机号不能为空");
        type(ph, R.id.et_new_phone, "139001");
        tap(ph, R.id.tv_get_identity_code, "请输入正确的手机号");
        // Completing checks the current phone first: first whether it is empty, then whether it
        // matches the account.
        tap(ph, R.id.tv_complete_btn, "请输入当前手机号");
        type(ph, R.id.et_old_phone, "13700137000");
        tap(ph, R.id.tv_complete_btn, "当前手机号输入有误");
        type(ph, R.id.et_old_phone, Hosts.PHONE);
        // Clearing the new phone shows that completing checks it after the current phone and
        // before the code.
        type(ph, R.id.et_new_phone, "");
        tap(ph, R.id.tv_complete_btn, "请输入需要绑定的新手机号");
        type(ph, R.id.et_new_phone, NEW_PHONE);
        tap(ph, R.id.tv_complete_btn, "请输入验证码");
        type(ph, R.id.et_code, "12345");
        tap(ph, R.id.tv_complete_btn, "验证码错误");
        // A six-digit code that was not issued is refused the same way as a five-digit one.
        type(ph, R.id.et_code, "000000");
        tap(ph, R.id.tv_complete_btn, "验证码错误");
    }
}
