package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

/** What the add-device tests share: a logged-in user, a room, clicks on list rows. */
final class Devices {

    private Devices() {
    }

    /** Logs in through the app's own Login call and keeps what LoginActivity/LoginModel keep. */
    static void login() {
        Context ctx = RuntimeEnvironment.getApplication();
        String token = AWApi.getAPI().login(new RequestBuilder("Login").putData("userName", Hosts.PHONE)
                .putData("passWord", Hosts.PASSWORD).build()).blockingFirst().getData().getKeyCode();
        ETSave.getInstance(ctx).put("token", token);
        SPUtils.putString("username", Hosts.PHONE);
        SPUtils.initCache(Hosts.PHONE);
    }

    /** A G1 of the user, online and bound to room 0 (as AddDeviceV2 leaves it). */
    static G1Device boundG1(CloudServer s, String deviceId) {
        G1Device g1 = new G1Device(s, deviceId).powerOn();
        s.table("hosts").add(CloudServer.obj("id", s.nextId(), "pid", 0, "deviceName", "超级主机G1", "deviceId", deviceId,
                "uid", s.users.get(Hosts.PHONE).get("id"), "deviceStatus", "ONLINE", "status", 1, "type", G1Device.TYPE));
        return g1;
    }

    /** The app's device session: AWService running, the user logged in (LoginModel sends AWEvent.Login). */
    static JsonObject session(CloudServer s) throws Exception {
        Hosts.startServices();
        login();
        RxBus.get().send(new AWEvent.Login(true));
        until(() -> !s.table("sessions").isEmpty() && !s.table("sessions").get(0).get("DeviceID").getAsString().isEmpty(), 5000);
        return s.table("sessions").get(0);
    }

    /** The user's rooms as PlacePageV2 gives them (fixture until the rooms area serves it). */
    static void rooms(CloudServer s, String... titles) {
        for (String title : titles) {
            s.table("rooms").add(CloudServer.obj("id", s.nextId(), "title", title, "img", "", "deviceCnt", 0));
        }
        s.on("PlacePageV2", call -> s.table("rooms"));
    }

    /** Opens BandRoomActivity's room drop-down and picks a room. */
    static void pickRoom(Activity a, int position) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField("roomPopupWindow");
        f.setAccessible(true);
        // a tap before the rooms have loaded only loads them: the user taps again
        for (int i = 0; i < 20 && f.get(a) == null; i++) {
            a.findViewById(R.id.connect_device_drop).performClick();
            Hosts.settle(200);
        }
        ListView list = (ListView) ((android.widget.PopupWindow) f.get(a)).getContentView();
        list.performItemClick(null, position, position);
    }

    /** The phone is on the Wi-Fi network ssid, whose gateway (DHCP) is the given address. */
    static void wifi(String ssid, String gateway) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        android.net.wifi.WifiManager wm = (android.net.wifi.WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        org.robolectric.Shadows.shadowOf(info).setSSID(ssid);
        org.robolectric.Shadows.shadowOf(wm).setConnectionInfo(info);
        android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
        byte[] ip = java.net.InetAddress.getByName(gateway).getAddress();
        dhcp.gateway = (ip[0] & 0xff) | (ip[1] & 0xff) << 8 | (ip[2] & 0xff) << 16 | (ip[3] & 0xff) << 24;
        org.robolectric.Shadows.shadowOf(wm).setDhcpInfo(dhcp);
    }

    /** Lets the app run until the condition holds (at most the given time). */
    static void until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Hosts.settle(100);
        }
    }

    static void clickRow(Activity activity, int listId, int position) {
        RecyclerView rv = activity.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
