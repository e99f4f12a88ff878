package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;
import com.renmeria.smartassistant.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the device tests share. */
final class Devices {

    private Devices() {
    }

    /** Logs in through the app's own Login call and keeps what LoginActivity/LoginModel keep. */
    static void login() {
        Hosts.logIn();
        SPUtils.putString("username", Hosts.PHONE);
        SPUtils.initCache(Hosts.PHONE);
    }

    /** The app's device session: AWService running, the user logged in (LoginModel sends AWEvent.Login). */
    static JsonObject session(CloudServer s) throws Exception {
        Hosts.startServices();
        login();
        RxBus.get().send(new AWEvent.Login(true));
        until(() -> !s.table("sessions").isEmpty() && !s.table("sessions").get(0).get("DeviceID").getAsString().isEmpty(), 5000);
        return s.table("sessions").get(0);
    }

    /** A G1 of the user, online and bound to room 0 (as AddDeviceV2 leaves it). */
    static G1Device boundG1(CloudServer s, String deviceId) {
        G1Device g1 = new G1Device(s, deviceId).powerOn();
        s.table("hosts").add(CloudServer.obj("id", s.nextId(), "pid", 0, "deviceName", "超级主机G1", "deviceId", deviceId,
                "uid", s.users.get(Hosts.PHONE).get("id"), "deviceStatus", "ONLINE", "status", 1, "type", G1Device.TYPE));
        return g1;
    }

    /** The user's rooms, as PlacePageV2 gives them: only these, so no room is chosen beforehand. */
    static void rooms(CloudServer s, String... titles) {
        s.table("rooms").clear();
        for (String title : titles) {
            s.table("rooms").add(CloudServer.obj("id", s.nextId(), "title", title, "img", ""));
        }
    }

    /** Opens BandRoomActivity's room drop-down (again, until the rooms have loaded) and picks a room. */
    static void pickRoom(Activity a, int position) throws Exception {
        Field f = a.getClass().getDeclaredField("roomPopupWindow");
        f.setAccessible(true);
        for (int i = 0; i < 20 && f.get(a) == null; i++) {
            a.findViewById(R.id.connect_device_drop).performClick();
            Hosts.settle(200);
        }
        ((ListView) ((PopupWindow) f.get(a)).getContentView()).performItemClick(null, position, position);
    }

    /** The phone is on Wi-Fi "home", whose gateway (the device's hotspot in AP mode) is 127.0.0.1. */
    static void wifi() {
        Context ctx = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(wm).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf(wm).setDhcpInfo(dhcp);
    }

    /** Lets the app run until the condition holds (at most the given time). */
    static void until(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Hosts.settle(100);
        }
    }

    /** The app's MyDialog once shown, checked for its message. */
    static Dialog dialog(String message) throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() instanceof MyDialog, 3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        return dialog;
    }

    /** Waits for the activity that a screen starts, passing over any other started meanwhile, and starts it. */
    static Activity launchNext(Activity from, Class<?> cls) throws Exception {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                return Hosts.launch(next);
            }
            Hosts.settle(20);
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    static void clickRow(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(480 | 1 << 30, 2000 | 1 << 30);
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
