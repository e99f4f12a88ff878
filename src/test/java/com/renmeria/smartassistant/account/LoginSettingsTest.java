package com.renmeria.smartassistant.account;

import android.app.Activity;
import android.widget.TextView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ModifyPhoneActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ModifyPwActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SettingActivity;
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

/** A8 (Me → 登录设置) with A6 (change password) and A7 (change phone). */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingsTest {

    private static final String NEW_PHONE = "13900139000";
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Me tab → 登录设置 (third item) → the given entry. */
    private Activity settings(int entry, Class<?> screen) throws Exception {
        Activity main = meTab(Hosts.PHONE, Hosts.PASSWORD);
        android.support.v7.widget.RecyclerView items = main.findViewById(R.id.rv_item_user);
        items.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity setting = open(main, SettingActivity.class);
        assertEquals("138****8000", ((TextView) setting.findViewById(R.id.phone_tv)).getText().toString());
        click(setting, entry);
        return open(setting, screen);
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        Activity pw = settings(R.id.rl_modify_pw, ModifyPwActivity.class);
        type(pw, R.id.old_pw, Hosts.PASSWORD);
        type(pw, R.id.new_pw, "newpass1");
        type(pw, R.id.new_pw_again, "newpass1");
        assertTrue(pw.findViewById(R.id.button_ok).isEnabled());
        send(pw, R.id.button_ok);
        assertEquals("密码修改成功，请重新登录", toast());
        started(pw, LoginActivity.class);
        started(login(Hosts.PHONE, "newpass1"), MainActivity.class);
    }

    @Test
    public void changePasswordBadInput() throws Exception {
        Activity pw = settings(R.id.rl_modify_pw, ModifyPwActivity.class);
        click(pw, R.id.button_ok);
        assertEquals("原密码不能为空", toast());
        type(pw, R.id.old_pw, "wrongpw");
        click(pw, R.id.button_ok);
        assertEquals("新密码不能为空", toast());
        type(pw, R.id.new_pw, "newpass1");
        click(pw, R.id.button_ok);
        assertEquals("请再次输入新密码", toast());
        type(pw, R.id.new_pw_again, "newpass2");
        click(pw, R.id.button_ok);
        assertEquals("两次输入的密码不一致", toast());
        type(pw, R.id.new_pw_again, "newpass1");
        send(pw, R.id.button_ok);
        assertEquals("原密码错误", toast());
        assertEquals(Hosts.PASSWORD, server.users.get(Hosts.PHONE).get("passWord").getAsString());
    }

    @Test
    public void changePhoneThenLogInWithIt() throws Exception {
        Activity ph = settings(R.id.rl_modify_phone, ModifyPhoneActivity.class);
        type(ph, R.id.et_old_phone, Hosts.PHONE);
        type(ph, R.id.et_new_phone, NEW_PHONE);
        send(ph, R.id.tv_get_identity_code);
        assertEquals("验证码已发送", toast());
        type(ph, R.id.et_code, code(server, NEW_PHONE));
        send(ph, R.id.tv_complete_btn);
        assertEquals("手机号修改成功", toast());
        assertEquals(NEW_PHONE, ETSave.getInstance(ph).get("xr_userPhone"));
        started(ph, LoginActivity.class);
        started(login(NEW_PHONE, Hosts.PASSWORD), MainActivity.class);
    }

    @Test
    public void changePhoneBadInput() throws Exception {
        Activity ph = settings(R.id.rl_modify_phone, ModifyPhoneActivity.class);
        click(ph, R.id.tv_get_identity_code);
        assertEquals("手机号不能为空", toast());
        type(ph, R.id.et_new_phone, "139001");
        click(ph, R.id.tv_get_identity_code);
        assertEquals("请输入正确的手机号", toast());
        click(ph, R.id.tv_complete_btn);
        assertEquals("请输入当前手机号", toast());
        type(ph, R.id.et_old_phone, "13700137000");
        click(ph, R.id.tv_complete_btn);
        assertEquals("当前手机号输入有误", toast());
        type(ph, R.id.et_old_phone, Hosts.PHONE);
        type(ph, R.id.et_new_phone, "");
        click(ph, R.id.tv_complete_btn);
        assertEquals("请输入需要绑定的新手机号", toast());
        type(ph, R.id.et_new_phone, NEW_PHONE);
        click(ph, R.id.tv_complete_btn);
        assertEquals("请输入验证码", toast());
        type(ph, R.id.et_code, "12345");
        click(ph, R.id.tv_complete_btn);
        assertEquals("验证码错误", toast());
        type(ph, R.id.et_code, "000000");
        send(ph, R.id.tv_complete_btn);
        assertEquals("验证码错误", toast());
        assertTrue(server.users.containsKey(Hosts.PHONE));
    }
}
