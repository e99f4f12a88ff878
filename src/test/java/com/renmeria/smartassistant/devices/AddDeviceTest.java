/*
 * Walks the add-device screens against the server and simulated devices. The cases are a sensor
 * added with no gateway, a G1 found on the wired network, a room choice kept across a trip to the
 * background, and a G1 and two A1 variants provisioned over Wi-Fi. Each test starts with a
 * logged-in account, two rooms, and camera, storage and location permissions granted. Screens are
 * chained by launching the intent the previous activity started, and Devices.until polls for
 * results that arrive later. An A1 is held in a field so tearDown can close it before the server
 * stops.
 */
package com.renmeria.smartassistant.devices;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.A1SelectActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.BandRoomActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.NetworkConfigGuideHostActivity;
import com.renmeria.smartassistant.standin.A1Device;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C1 to C5: the catalogue, a G1 found over Ethernet, an A1 provisioned (QR + ESPTouch, soft-AP); naming and room. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    private CloudServer s;
    /**
     * Set only by tests that use an A1; tearDown closes it when present.
     */
    private A1Device a1;

    @Before
    public void setUp() throws Exception {
        s = Hosts.start();
        Devices.login();
        // The two rooms exist before every test, so pickRoom indices refer to them unless a test
        // adds more.
        Devices.rooms(s, "客厅", "卧室");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        if (a1 != null) {
            a1.close();
        }
        s.shutdown();
    }

    @Test
    public void sensorWithoutGatewayAsksForOneFirst() throws Exception {
        Activity a = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Without a bound gateway, choosing this row shows the dialog below instead of a setup
        // screen.
        Devices.clickRow(a, R.id.rv_device_type, 5); // 门窗磁
        Dialog dialog = Devices.dialog("您还没有添加主机，请先添加主机后再尝试。");
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        // Confirming the dialog leads to the gateway setup guide.
        assertEquals(NetworkConfigGuideHostActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gatewayFoundOverEthernetNamedAndPutInRoom() throws Exception {
        // The G1 is powered on before the guide opens; its reset key is pressed only once the
        // scanning screen is up.
        G1Device g1 = new G1Device(s, "G1-00A1B2").powerOn();
        Activity guide = Robolectric.buildActivity(NetworkConfigGuideHostActivity.class).setup().get();
        guide.findViewById(R.id.iv_line_connect).performClick();
        Activity tips = Hosts.launch(shadowOf(guide).getNextStartedActivity());
        tips.findViewById(R.id.connect_device_next).performClick();
        Activity scanning = Hosts.launch(shadowOf(tips).getNextStartedActivity());
        g1.pressResetKey();
        // Scanning is done when the screen starts the next activity; peek leaves that intent in
        // place for the launch below.
        Devices.until(() -> shadowOf(scanning).peekNextStartedActivity() != null, 5000);
        g1.stop();
        Activity room = Hosts.launch(shadowOf(scanning).getNextStartedActivity());
        EditText name = room.findViewById(R.id.device_name_et);
        // The name field is filled in with the default gateway name.
        assertEquals("超级主机G1", name.getText().toString());
        room.findViewById(R.id.commit_btn).performClick();
        // The room is checked before the name: the filled-in name is accepted, but no room has
        // been picked yet.
        assertEquals("请选择一个房间", ShadowToast.getTextOfLatestToast());
        Devices.pickRoom(room, 1);
        name.setText("");
        room.findViewById(R.id.commit_btn).performClick();
        assertEquals("场景控名称不能为空", ShadowToast.getTextOfLatestToast());
        Hosts.settle(50); // ButterKnife takes one click per frame
        name.setText("书房主机");
        room.findViewById(R.id.commit_btn).performClick();
        // Finishing the screen marks the save; the host record is checked after that.
        Devices.until(room::isFinishing, 5000);

        JsonObject host = s.find("hosts", "deviceId", "G1-00A1B2");
        assertEquals("书房主机", host.get("deviceName").getAsString());
        // pid holds the id of the room at index 1, the one picked above.
        assertEquals(s.table("rooms").get(1).get("id"), host.get("pid"));
        assertEquals(1, host.get("status").getAsInt());
    }

    /** A scanned G1, with the account's default room listed: the room picked stays through a trip to the background. */
    @Test
    public void roomPickedBeforeTheBackgroundStays() throws Exception {
        // A default room with id 0 is put first, so index 2 is the second of the two rooms added
        // in setUp.
        s.table("rooms").add(0, CloudServer.obj("id", 0, "title", "默认房间", "img", "8"));
        G1Device g1 = new G1Device(s, "G1-00A1B3").powerOn();
        // BandRoomActivity is built directly with the device id and add_device_type "2", without
        // going through discovery.
        ActivityController<BandRoomActivity> screen = Robolectric.buildActivity(BandRoomActivity.class,
                new Intent().putExtra("device_id", g1.deviceId).putExtra("add_device_type", "2")).setup();
        Devices.pickRoom(screen.get(), 2);
        // The screen goes to the background and comes back; the commit must still use the room
        // picked before the pause.
        screen.pause().stop().restart().resume();
        Hosts.settle(500);
        screen.get().findViewById(R.id.commit_btn).performClick();
        Devices.until(screen.get()::isFinishing, 5000);
        assertEquals(s.table("rooms").get(2).get("id"), s.find("hosts", "deviceId", g1.deviceId).get("pid"));
    }

    /** A G1 added over Wi-Fi takes the soft-AP exchange and is stored as a gateway. */
    @Test
    public void gatewayAddedOverWifiIsAGateway() throws Exception {
        // An A1Device given G1Device.TYPE runs the soft-AP exchange while reporting the gateway
        // type.
        a1 = new A1Device(s, "G1-5C2F03", "5c:cf:7f:00:00:03", G1Device.TYPE).openAccessPoint();
        Devices.wifi();
        Activity guide = Robolectric.buildActivity(NetworkConfigGuideHostActivity.class).setup().get();
        guide.findViewById(R.id.iv_wifi_connect).performClick();
        Activity tips = Hosts.launch(shadowOf(guide).getNextStartedActivity());
        tips.findViewById(R.id.connect_device_next).performClick();
        Hosts.settle(100);
        Activity wifi = Hosts.launch(shadowOf(tips).getNextStartedActivity());
        ((EditText) wifi.findViewById(R.id.et_guide_password)).setText("pass1234");
        wifi.findViewById(R.id.tv_guide_next).performClick();
        // The test waits up to 15000 ms for the Wi-Fi screen to start the room screen.
        Devices.until(() -> shadowOf(wifi).peekNextStartedActivity() != null, 15000);
        Activity room = Hosts.launch(shadowOf(wifi).getNextStartedActivity());
        Devices.pickRoom(room, 0);
        room.findViewById(R.id.commit_btn).performClick();
        Devices.until(room::isFinishing, 5000);
        // The host is stored with G1Device.TYPE even though it was provisioned by the A1
        // simulator.
        assertEquals(G1Device.TYPE, s.find("hosts", "deviceId", a1.deviceId).get("type").getAsInt());
    }

    /** From the generation choice through the instructions screen's "下一步". */
    private Activity instructions(int generation) throws Exception {
        Devices.wifi();
        Activity select = Robolectric.buildActivity(A1SelectActivity.class).setup().get();
        // generation is the view id of the first- or second-generation row.
        select.findViewById(generation).performClick();
        Activity tips = Hosts.launch(shadowOf(select).getNextStartedActivity());
        tips.findViewById(R.id.connect_device_next).performClick();
        Hosts.settle(100);
        return tips;
    }

    /** Binds the provisioned A1 in BandRoomActivity under its default name; the flow goes on to choosing a remote. */
    private void bind(Activity provisioning) throws Exception {
        // Binding waits until provisioning has started the room screen, then keeps the default
        // name and picks room 0.
        Devices.until(() -> shadowOf(provisioning).peekNextStartedActivity() != null, 15000);
        Activity room = Hosts.launch(shadowOf(provisioning).getNextStartedActivity());
        Devices.pickRoom(room, 0);
        room.findViewById(R.id.commit_btn).performClick();
        Devices.until(room::isFinishing, 5000);
        assertEquals("设备添加成功", ShadowToast.getTextOfLatestToast());
        // The default name is kept because the name field is never edited in this flow.
        assertEquals("场景控A1", s.find("hosts", "deviceId", a1.deviceId).get("deviceName").getAsString());
        // After binding, the flow starts the remote type selection screen.
        assertEquals(AddRemoteSelectTypeActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstGenerationByQrAndEspTouch() throws Exception {
        // The A1 listens on port 18266 for the ESPTouch broadcast.
        a1 = new A1Device(s, "A1-5C2F01", "5c:cf:7f:00:00:01").listenEspTouch(18266);
        Activity tips = instructions(R.id.ll_first_generation);
        // The instructions screen starts the QR scanner; its result is handed back with the device
        // id under "result".
        Intent scan = shadowOf(tips).getNextStartedActivity();
        shadowOf(tips).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", a1.deviceId));
        Activity wifi = Hosts.launch(shadowOf(tips).getNextStartedActivity());
        ((EditText) wifi.findViewById(R.id.edit_ssid)).setText("home");
        ((EditText) wifi.findViewById(R.id.edit_password)).setText("pass1234");
        wifi.findViewById(R.id.button_ok).performClick();
        bind(wifi);
        // The device received the Wi-Fi password typed on the screen.
        assertEquals("pass1234", a1.password);
    }

    @Test
    public void secondGenerationBySoftAp() throws Exception {
        a1 = new A1Device(s, "A1-5C2F02", "5c:cf:7f:00:00:02").openAccessPoint();
        // The property smartassistant.ap.host is set to the loopback address, where the A1 opened
        // its access point, before the guide opens.
        System.setProperty("smartassistant.ap.host", "127.0.0.1");
        Activity guide = Hosts.launch(shadowOf(instructions(R.id.ll_second_generation)).getNextStartedActivity());
        // The SSID field is filled in with "home" before the user types anything.
        assertEquals("home", ((EditText) guide.findViewById(R.id.et_guide_ssid)).getText().toString());
        guide.findViewById(R.id.tv_guide_next).performClick();
        // An empty password is refused with a toast while the screen stays open.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) guide.findViewById(R.id.et_guide_password)).setText("pass1234");
        guide.findViewById(R.id.tv_guide_next).performClick();
        bind(guide);
        // The device received the SSID shown on the guide.
        assertEquals("home", a1.ssid);
    }
}
