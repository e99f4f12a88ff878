package com.renmeria.smartassistant.account;

import android.app.Activity;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWOneActivity;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWTwoActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.standin.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renmeria.smartassistant.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A5: forgot password in two steps from the login screen; the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class GetBackPasswordTest {

    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Activity stepOne() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.tv_forget_psw);
        return open(login, GetBackPWOneActivity.class);
    }

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        Activity one = stepOne();
        assertFalse(one.findViewById(R.id.tv_next_btn).isEnabled());
        type(one, R.id.et_gb_psw_phone_number, Hosts.PHONE);
        send(one, R.id.tv_identity_code_btn);
        assertEquals("验证码已发送", toast());
        type(one, R.id.et_gb_identity_code, code(server, Hosts.PHONE));
        assertTrue(one.findViewById(R.id.tv_next_btn).isEnabled());
        send(one, R.id.tv_next_btn);

        Activity two = open(one, GetBackPWTwoActivity.class);
        type(two, R.id.et_gb_psw_psw, "newpass1");
        type(two, R.id.et_gb_confirm_psw, "newpass1");
        send(two, R.id.tv_complete_btn);
        assertTrue(two.isFinishing());

        started(login(Hosts.PHONE, "newpass1"), MainActivity.class);
        login(Hosts.PHONE, Hosts.PASSWORD);
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void badInputIsRefused() throws Exception {
        Activity one = stepOne();
        type(one, R.id.et_gb_psw_phone_number, "12345");
        click(one, R.id.tv_identity_code_btn);
        assertEquals("请输入正确的手机号", toast());
        type(one, R.id.et_gb_psw_phone_number, "13900139000");
        send(one, R.id.tv_identity_code_btn);
        assertEquals("该手机号未注册", toast());
        type(one, R.id.et_gb_identity_code, " ");
        click(one, R.id.tv_next_btn);
        assertEquals("请输入验证码", toast());
        type(one, R.id.et_gb_identity_code, "1234");
        click(one, R.id.tv_next_btn);
        assertEquals("验证码错误", toast());
        type(one, R.id.et_gb_identity_code, "000000");
        send(one, R.id.tv_next_btn);
        assertEquals("验证码错误", toast());

        // 第二步：两次密码不一致；未验证验证码时服务器不改密码
        Activity two = Hosts.launch(new android.content.Intent(one, GetBackPWTwoActivity.class).putExtra("phone", Hosts.PHONE));
        type(two, R.id.et_gb_psw_psw, "newpass1");
        type(two, R.id.et_gb_confirm_psw, "newpass2");
        click(two, R.id.tv_complete_btn);
        assertEquals("两次输入的密码不一致", toast());
        type(two, R.id.et_gb_confirm_psw, "newpass1");
        send(two, R.id.tv_complete_btn);
        assertEquals("请先验证手机号", toast());
        assertEquals(Hosts.PASSWORD, server.users.get(Hosts.PHONE).get("passWord").getAsString());
    }
}
