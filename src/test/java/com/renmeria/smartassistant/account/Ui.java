/*
 * Base class for the account tests: it starts a server before each test, shuts it down after, and
 * gives static helpers that act on activities the way a user would. tap clicks a view and then
 * calls Hosts.settle(1200); the toast variant clears earlier toasts first, so only the toast from
 * this tap is compared. started reads through an activity's started intents until one for the
 * requested screen appears, and open launches it, which is how tests move from screen to screen.
 * code reads the verification code from the current server, so it is an instance method.
 */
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

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the account screens: type, tap, read the toast, follow the screen the app opened. */
abstract class Ui {

    /**
     * A new server is set for each test; code() depends on it.
     */
    CloudServer server;

    @Before
    public void startServer() throws Exception {
        server = Hosts.start();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Every tap is followed by Hosts.settle(1200) before returning, so the checks that follow see
     * what the click caused.
     */
    static void tap(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        Hosts.settle(1200);
    }

    /** Taps and expects this toast. */
    static void tap(Activity a, int id, String toast) throws InterruptedException {
        // Without the reset, a toast left from an earlier step could be read as this tap's toast.
        ShadowToast.reset();
        tap(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The intent the app started for the given screen (others started meanwhile are skipped). */
    static Intent started(Activity a, Class<?> screen) {
        Intent i;
        // Started intents are consumed as they are read, so the ones skipped here are gone for
        // later calls; if none matches, the test fails with the screen's simple name.
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    static Activity open(Activity a, Class<?> screen) throws Exception {
        return Hosts.launch(started(a, screen));
    }

    /** The login screen (the permissions the app asks for allowed). */
    static Activity loginScreen() throws Exception {
        // Permissions are granted on the application before the login screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Hosts.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    static Activity login(String phone, String password) throws Exception {
        Activity login = loginScreen();
        type(login, R.id.et_login_username, phone);
        type(login, R.id.et_login_psw, password);
        tap(login, R.id.tv_login_btn);
        return login;
    }

    /** Logs in and opens the Me tab of the main screen. */
    static Activity meTab() throws Exception {
        // Logs in with the registered account and opens the main screen from the intent the login
        // started.
        Activity main = open(login(Hosts.PHONE, Hosts.PASSWORD), MainActivity.class);
        tap(main, R.id.ll_user_frag);
        return main;
    }

    String code(String phone) {
        // Finds the row in the server's codes table whose tel equals this phone and returns its
        // code as a string.
        return server.find("codes", "tel", phone).get("code").getAsString();
    }
}
