package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.RegisterActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ServiceRuleActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renmeria.smartassistant.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A4: a new phone number registers from the login screen and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13900139000";
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Activity registerScreen() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.tv_login_register);
        return open(login, RegisterActivity.class);
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        Activity reg = registerScreen();
        type(reg, R.id.et_register_phone_number, PHONE);
        send(reg, R.id.tv_identity_code_btn);
        assertEquals("验证码已发送", toast());
        type(reg, R.id.et_register_code, code(server, PHONE));
        type(reg, R.id.et_register_psw, "abc12345");
        type(reg, R.id.et_register_confirm_psw, "abc12345");
        // 阅读服务条款并同意
        click(reg, R.id.tv_service_rules);
        Intent rulesIntent = started(reg, ServiceRuleActivity.class);
        Activity rules = Hosts.launch(rulesIntent);
        click(rules, R.id.tv_agree_rules);
        shadowOf(reg).receiveResult(rulesIntent, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        assertTrue(((CheckBox) reg.findViewById(R.id.cb_rules_agree)).isChecked());

        send(reg, R.id.tv_register_btn);
        assertEquals("注册成功", toast());
        started(reg, MainActivity.class);
        assertEquals(server.users.get(PHONE).get("keyCode").getAsString(), ETSave.getInstance(reg).get("token"));
        assertEquals(PHONE, ETSave.getInstance(reg).get("xr_userPhone"));
    }

    @Test
    public void badInputIsRefused() throws Exception {
        Activity reg = registerScreen();
        type(reg, R.id.et_register_phone_number, "1390013");
        click(reg, R.id.tv_identity_code_btn);
        assertEquals("请输入正确的手机号", toast());
        // 已注册的手机号：服务器拒绝发送验证码
        type(reg, R.id.et_register_phone_number, Hosts.PHONE);
        send(reg, R.id.tv_identity_code_btn);
        assertEquals("该手机号已注册", toast());

        type(reg, R.id.et_register_phone_number, PHONE);
        click(reg, R.id.tv_register_btn);
        assertEquals("请输入验证码", toast());
        type(reg, R.id.et_register_code, "123");
        click(reg, R.id.tv_register_btn);
        assertEquals("验证码错误", toast());
        type(reg, R.id.et_register_code, "123456");
        type(reg, R.id.et_register_psw, "abc123");
        type(reg, R.id.et_register_confirm_psw, "abc124");
        click(reg, R.id.tv_register_btn);
        assertEquals("两次输入的密码不一致", toast());
        type(reg, R.id.et_register_confirm_psw, "abc123");
        click(reg, R.id.tv_register_btn);
        assertEquals("请先同意服务条款", toast());
        // 验证码不是服务器发的
        click(reg, R.id.tv_rules_agree);
        send(reg, R.id.tv_register_btn);
        assertEquals("验证码错误", toast());
        assertTrue(!server.users.containsKey(PHONE));
    }
}
