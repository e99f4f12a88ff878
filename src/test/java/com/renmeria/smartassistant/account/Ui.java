package com.renmeria.smartassistant.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.standin.CloudServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account screens: type, tap, read the toast, follow the screen the app opened. */
final class Ui {

    private Ui() {
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Hosts.settle(300);
    }

    /** Taps and waits for the stand-in's answer. */
    static void send(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Hosts.settle(1500);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent the app started for the given screen (others started meanwhile are skipped). */
    static Intent started(Activity a, Class<?> screen) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    static Activity open(Activity a, Class<?> screen) throws Exception {
        return Hosts.launch(started(a, screen));
    }

    /** The login screen as the app shows it (storage permission allowed). */
    static Activity loginScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Hosts.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Logs in on the login screen; returns it (MainActivity was started if it worked). */
    static Activity login(String phone, String password) throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_psw, password);
        send(login, R.id.tv_login_btn);
        return login;
    }

    /** Logs in and opens the Me tab of the main screen. */
    static Activity meTab(String phone, String password) throws Exception {
        Activity main = open(login(phone, password), MainActivity.class);
        Hosts.settle(1000);
        click(main, R.id.ll_user_frag);
        return main;
    }

    /** The SMS code the stand-in sent to this phone. */
    static String code(CloudServer server, String phone) {
        assertNotNull("no code sent to " + phone, server.find("codes", "tel", phone));
        return server.find("codes", "tel", phone).get("code").getAsString();
    }
}
