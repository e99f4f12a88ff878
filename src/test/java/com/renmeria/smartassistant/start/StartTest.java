/*
 * Robolectric tests of the app's start-up path: splash, first-run guide, login, start from a saved
 * login, and loss of the session. Each test gets a fresh CloudServer from Hosts.start in setUp,
 * which tearDown shuts down. A test builds activities with Robolectric, acts on their views and
 * calls Hosts.settle after each action. It then checks the next started activity, the latest toast
 * or dialog, or values kept in ETSave. next() takes started activities off the application's queue
 * one at a time, so a test that ignores one screen still calls it to reach the following one.
 */
package com.renmeria.smartassistant.start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.AWService;
import com.renmeria.smartassistant.mvp.ui.activity.GuideActivity;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.StartActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SysMsgActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1, A2, A3, A9 and M3: the application starts, splash, guide, login, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Created anew for each test; tests compare the saved token with the keyCode this server holds
     * for the account in users.
     */
    private CloudServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = Hosts.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order; it gives null when none is queued.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * After a refused login the tests expect the empty string here.
     */
    private String token() {
        return ETSave.getInstance(app).get("token");
    }

    @Test
    public void firstRunShowsGuideWhoseLastPageOpensLogin() throws Exception {
        // The service intent is already queued before any activity is built in this test, so it
        // was started while the application itself was being created.
        assertEquals(AWService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildActivity(StartActivity.class).setup();
        Hosts.settle(300);
        assertEquals(GuideActivity.class.getName(), next());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Jumps straight to the last page with no smooth scroll, so the swipe below starts there.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The swipe runs at half the pager's height. It goes down at x 300 at time t, then makes
        // ten moves of 25 px, one every 10 ms, ending at x 50 after 100 ms, and comes up at x 50
        // at t plus 120. That is a 250 px leftward drag past the last page, which must lead to
        // LoginActivity.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 25, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y, 0));
        Hosts.settle(300);
        assertEquals(LoginActivity.class.getName(), next());
    }

    /**
     * Builds a new LoginActivity on each call, types both fields, clicks the button and waits
     * before returning, so callers can read the toast or the started activity at once.
     */
    private LoginActivity login(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_psw)).setText(password);
        login.findViewById(R.id.tv_login_btn).performClick();
        Hosts.settle(1000);
        return login;
    }

    @Test
    public void knownAccountLogsInSavesTokenAndOpensMain() throws Exception {
        login(Hosts.PHONE, Hosts.PASSWORD);
        // The saved token must equal the keyCode the server stores for this phone, and the typed
        // password must be saved as well.
        assertEquals(server.users.get(Hosts.PHONE).get("keyCode").getAsString(), token());
        assertEquals(Hosts.PASSWORD, ETSave.getInstance(app).get("password"));
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void loginChecksInputAndShowsTheServersRefusal() throws Exception {
        // Each call fails one check in turn: an empty name, then an empty password, then the five
        // characters 12345 under the six-character minimum, and last the six characters 654321,
        // which pass the length check and get the refusal message.
        login("", Hosts.PASSWORD);
        assertEquals("登录名不能为空", ShadowToast.getTextOfLatestToast());
        login(Hosts.PHONE, "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login(Hosts.PHONE, "12345");
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        login(Hosts.PHONE, "654321");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts above may leave a token behind.
        assertEquals("", token());
    }

    @Test
    public void savedLoginLogsInFromTheSplash() throws Exception {
        // With phone and password saved under these keys, the splash must log in by itself and go
        // to MainActivity without showing the login screen.
        ETSave.getInstance(app).put("xr_userPhone", Hosts.PHONE);
        ETSave.getInstance(app).put("password", Hosts.PASSWORD);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        Hosts.settle(1000);
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_loading_start)).getDrawable()); // the loading GIF
        assertEquals(MainActivity.class.getName(), next());
        assertEquals(server.users.get(Hosts.PHONE).get("keyCode").getAsString(), token());
    }

    @Test
    public void expiredSessionReturnsToLoginAndForeignLoginOffersRelogin() throws Exception {
        // The saved credentials matter later: the relogin offered in the dialog must succeed with
        // them.
        ETSave.getInstance(app).put("xr_userPhone", Hosts.PHONE);
        ETSave.getInstance(app).put("password", Hosts.PASSWORD);
        login(Hosts.PHONE, Hosts.PASSWORD);
        next();
        // Puts in a token the server does not hold, so opening SysMsgActivity must toast 登录失效 and
        // start LoginActivity.
        ETSave.getInstance(app).put("token", "a-session-the-server-no-longer-knows");
        Activity screen = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        Hosts.settle(1000);
        assertEquals("登录失效", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next());

        login(Hosts.PHONE, Hosts.PASSWORD);
        next();
        String old = token();
        // Logging the same account in again leaves the server's keyCode different from old.
        // Writing old back afterwards makes the app's requests carry the replaced session, which
        // must raise the 下线提示 dialog.
        Hosts.logIn(); // the same account on another phone
        ETSave.getInstance(app).put("token", old);
        Robolectric.buildActivity(SysMsgActivity.class).setup();
        Hosts.settle(1000);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("下线提示", shadowOf(dialog).getTitle().toString());
        // The neutral button logs in again, so the token must change to the server's current
        // keyCode.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Hosts.settle(1000);
        assertNotEquals(old, token());
        assertEquals(server.users.get(Hosts.PHONE).get("keyCode").getAsString(), token());
    }
}
