/*
 * Drives the forgot-password flow through the real activities: the login screen's forget link
 * opens the phone-and-code step, and that step's next button opens the new-password step. The
 * success path reads the code the server stored for the phone, sets a new password, and proves it
 * by logging in to MainActivity. The refusal path walks the validation toasts in order and ends by
 * checking that the server's stored password is unchanged. Each test gets a fresh server from Ui's
 * @Before hook.
 */
package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.content.Intent;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWOneActivity;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWTwoActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgot password in two steps from the login screen; the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class GetBackPasswordTest extends Ui {

    /**
     * Both tests use this, so each one begins on the first step from a new login screen.
     */
    private static Activity stepOne() throws Exception {
        Activity login = loginScreen();
        tap(login, R.id.tv_forget_psw);
        return open(login, GetBackPWOneActivity.class);
    }

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        Activity one = stepOne();
        // The next button is disabled until a code has been typed, and it is enabled after that.
        assertFalse(one.findViewById(R.id.tv_next_btn).isEnabled());
        type(one, R.id.et_gb_psw_phone_number, Hosts.PHONE);
        tap(one, R.id.tv_identity_code_btn, "验证码已发送");
        // The code is read back from the server's record for this phone, so it exists only after
        // the send tap above.
        type(one, R.id.et_gb_identity_code, code(Hosts.PHONE));
        assertTrue(one.findViewById(R.id.tv_next_btn).isEnabled());
        tap(one, R.id.tv_next_btn);

        Activity two = open(one, GetBackPWTwoActivity.class);
        type(two, R.id.et_gb_psw_psw, "newpass1");
        type(two, R.id.et_gb_confirm_psw, "newpass1");
        tap(two, R.id.tv_complete_btn);
        // Completing the reset finishes the second step; the login below starts from a new login
        // screen.
        assertTrue(two.isFinishing());

        started(login(Hosts.PHONE, "newpass1"), MainActivity.class);
    }

    @Test
    public void badInputIsRefused() throws Exception {
        Activity one = stepOne();
        type(one, R.id.et_gb_psw_phone_number, "12345");
        tap(one, R.id.tv_identity_code_btn, "请输入正确的手机号");
        // A well-formed number with no account passes the format check and is then refused as
        // unregistered.
        type(one, R.id.et_gb_psw_phone_number, "13900139000");
        tap(one, R.id.tv_identity_code_btn, "该手机号未注册");
        // A single space counts as no code at all.
        type(one, R.id.et_gb_identity_code, " ");
        tap(one, R.id.tv_next_btn, "请输入验证码");
        type(one, R.id.et_gb_identity_code, "1234");
        tap(one, R.id.tv_next_btn, "验证码错误");
        // A too-short code and a six-digit code that does not match both give the same wrong-code
        // toast.
        type(one, R.id.et_gb_identity_code, "000000");
        tap(one, R.id.tv_next_btn, "验证码错误");

        // 第二步：两次密码不一致；验证码未通过时服务器不改密码
        Activity two = Hosts.launch(new Intent(one, GetBackPWTwoActivity.class).putExtra("phone", Hosts.PHONE));
        // The second step is opened directly with the phone extra and skips verification, so the
        // server itself must refuse the change.
        type(two, R.id.et_gb_psw_psw, "newpass1");
        type(two, R.id.et_gb_confirm_psw, "newpass2");
        tap(two, R.id.tv_complete_btn, "两次输入的密码不一致");
        type(two, R.id.et_gb_confirm_psw, "newpass1");
        tap(two, R.id.tv_complete_btn, "请先验证手机号");
        // After the refused attempt, the server still holds the account's original password.
        assertEquals(Hosts.PASSWORD, server.users.get(Hosts.PHONE).get("passWord").getAsString());
    }
}
