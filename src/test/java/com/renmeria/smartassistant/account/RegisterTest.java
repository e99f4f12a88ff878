/*
 * Registers a new number from the login screen and checks the validation order of the registration
 * form. The success path requests a code, reads it from the server, and agrees to the service
 * rules through ServiceRuleActivity. That screen's result is routed back to the registration
 * screen by hand. The test then expects MainActivity and a stored token equal to the server's
 * keyCode for the new user. The refusal path ends with no user created for the number.
 */
package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.RegisterActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ServiceRuleActivity;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new phone number registers from the login screen and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends Ui {

    /**
     * A number with no account; Hosts.PHONE is the one that is already registered.
     */
    private static final String PHONE = "13900139000";

    private static Activity registerScreen() throws Exception {
        Activity login = loginScreen();
        tap(login, R.id.tv_login_register);
        return open(login, RegisterActivity.class);
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        Activity reg = registerScreen();
        type(reg, R.id.et_register_phone_number, PHONE);
        tap(reg, R.id.tv_identity_code_btn, "验证码已发送");
        type(reg, R.id.et_register_code, code(PHONE));
        type(reg, R.id.et_register_psw, "abc12345");
        type(reg, R.id.et_register_confirm_psw, "abc12345");
        tap(reg, R.id.tv_service_rules);
        // The rules screen is launched from the intent the registration screen started, so its
        // result can be routed back to that screen.
        Intent rulesIntent = started(reg, ServiceRuleActivity.class);
        Activity rules = Hosts.launch(rulesIntent);
        tap(rules, R.id.tv_agree_rules);
        // The two activities are launched separately, so the rules screen's result code and intent
        // are handed to the registration screen here, and that ticks its agree box.
        shadowOf(reg).receiveResult(rulesIntent, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        assertTrue(((CheckBox) reg.findViewById(R.id.cb_rules_agree)).isChecked());

        tap(reg, R.id.tv_register_btn, "注册成功");
        started(reg, MainActivity.class);
        // The token saved on the device is the new user's keyCode from the server.
        assertEquals(server.users.get(PHONE).get("keyCode").getAsString(), ETSave.getInstance(reg).get("token"));
    }

    @Test
    public void badInputIsRefused() throws Exception {
        Activity reg = registerScreen();
        type(reg, R.id.et_register_phone_number, "1390013");
        tap(reg, R.id.tv_identity_code_btn, "请输入正确的手机号");
        type(reg, R.id.et_register_phone_number, Hosts.PHONE);
        // The already registered account number is refused before any code is sent.
        tap(reg, R.id.tv_identity_code_btn, "该手机号已注册");
        type(reg, R.id.et_register_phone_number, PHONE);
        // Back on the new number and without requesting a code, the register button checks the
        // code before anything else.
        tap(reg, R.id.tv_register_btn, "请输入验证码");
        type(reg, R.id.et_register_code, "123");
        tap(reg, R.id.tv_register_btn, "验证码错误");
        // The order of checks shown here is code length, then password match, then agreement to
        // the rules, and last the code itself.
        type(reg, R.id.et_register_code, "123456");
        type(reg, R.id.et_register_psw, "abc123");
        type(reg, R.id.et_register_confirm_psw, "abc124");
        tap(reg, R.id.tv_register_btn, "两次输入的密码不一致");
        type(reg, R.id.et_register_confirm_psw, "abc123");
        tap(reg, R.id.tv_register_btn, "请先同意服务条款");
        // Tapping the agree text ticks the box without visiting the rules screen.
        tap(reg, R.id.tv_rules_agree);
        tap(reg, R.id.tv_register_btn, "验证码错误");
        // The server holds no user for the number after the refusal.
        assertFalse(server.users.containsKey(PHONE));
    }
}
