package com.renmeria.smartassistant;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.di.module.entity.UserInfoBean;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.utils.ETSave;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

/** What Android and the servers do around the app in the start class and the tests. */
public final class Hosts {

    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private Hosts() {
    }

    /** Starts the cloud stand-in with one account and points the app's settings at it. */
    public static CloudServer start() throws Exception {
        CloudServer server = new CloudServer().start();
        server.addUser(PHONE, PASSWORD, "小明");
        NetGlobal.RX_BASE_URL = server.url();
        AWApi.resetBaseUrl();
        System.setProperty("smartassistant.websocket.host", server.wsHost());
        System.setProperty("smartassistant.websocket.port", String.valueOf(server.wsPort()));
        System.setProperty("smartassistant.ap.host", "127.0.0.1");
        return server;
    }

    /** Logs the stand-in's account in through the app's API and saves what LoginActivity saves after a Login. */
    public static void logIn() {
        UserInfoBean info = AWApi.getAPI().login(new RequestBuilder("Login").putData("userName", PHONE)
                .putData("passWord", PASSWORD).build()).blockingFirst().getData();
        ETSave save = ETSave.getInstance(RuntimeEnvironment.getApplication());
        save.put("token", info.getKeyCode());
        save.put("xr_userName", info.getNickName());
        save.put("password", PASSWORD);
        save.put("xr_userAvatar", info.getImg());
        save.put("xr_userPhone", info.getUserName());
    }

    /** Starts the services that the app asked Android to start. */
    @SuppressWarnings("unchecked")
    public static void startServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /** Lets the main looper and the app's background work run for up to the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a host answers to a GET of the address (as the WebView or an image loader asks), or null if refused. */
    public static byte[] get(String url) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.isSuccessful() ? r.body().bytes() : null;
        }
    }

    /** Starts the activity that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
