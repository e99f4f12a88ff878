/*
 * Checks the WebSocket session the app keeps with the server for two bound gateways, and the
 * Zigbee switch flow that runs over it. setUp starts the server, binds G1-77 and G1-78, and gets
 * the server's record of the session, whose uid, DeviceID list and ping count the first test
 * reads. Status pushes are seen by registering the test on EventBus for the update_sub_dev tag,
 * and tearDown unregisters it. The switch tests go from the catalogue to the search screen. They
 * check what the server stores, what the app shows, and the messages given when no gateway is
 * online or nothing is listed.
 */
package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWPushDevStatus;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.SmartSwitchActivity;
import com.renmeria.smartassistant.mvp.ui.activity.subdevice.SubdeviceActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device WebSocket session, and a Zigbee switch found through it and added. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSessionTest {
    private CloudServer s;
    private G1Device g1;
    /**
     * The server's record of the app's session, as returned by Devices.session.
     */
    private JsonObject session;
    /**
     * Collects the statuses received through onSubDev, in arrival order.
     */
    private final List<AWPushDevStatus> pushed = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        s = Hosts.start();
        g1 = Devices.boundG1(s, "G1-77");
        Devices.boundG1(s, "G1-78");
        session = Devices.session(s);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        s.shutdown();
    }

    /**
     * EventBus calls this for posts tagged update_sub_dev while the test is registered.
     */
    @Subscriber(tag = "update_sub_dev")
    private void onSubDev(AWPushDevStatus status) {
        pushed.add(status);
    }

    @Test
    public void logsInBindsHostsKeepsHeartbeatAndPassesOnStatus() throws Exception {
        assertEquals(Hosts.PHONE, session.get("uid").getAsString());
        // Both bound hosts are listed in one field, as "G1-77,G1-78".
        assertEquals("G1-77,G1-78", session.get("DeviceID").getAsString());
        // Waits up to 8000 ms for at least one heartbeat to reach the server.
        Devices.until(() -> session.get("pings").getAsInt() > 0, 8000);
        assertTrue(session.get("pings").getAsInt() > 0);
        // Registered only at this point, so pushes before it never reach pushed.
        EventBus.getDefault().register(this);
        g1.subDeviceChanged("0a1b", 1);
        Devices.until(() -> !pushed.isEmpty(), 3000);
        // The push names the gateway that reported it and carries the flag 1 passed to
        // subDeviceChanged.
        assertEquals("G1-77", pushed.get(0).data.DeviceID);
        assertEquals(1, pushed.get(0).data.Child.get(0).flag);
    }

    @Test
    public void aFrameThatIsNoJsonLeavesLaterStatusFlowing() throws Exception {
        EventBus.getDefault().register(this);
        // Every open socket gets a text frame that is not JSON; the status sent after it must
        // still reach the subscriber.
        for (okhttp3.WebSocket socket : s.sockets) {
            socket.send("hello");
        }
        g1.subDeviceChanged("0a1b", 1);
        Devices.until(() -> !pushed.isEmpty(), 3000);
        assertEquals("G1-77", pushed.get(0).data.DeviceID);
    }

    /** Catalogue → 智能开关 → Zigbee → 开始组网: the search screen. */
    private Activity search() throws Exception {
        Activity catalogue = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        // Row 2 of the catalogue opens the smart switch kinds, and row 0 there opens the screen
        // with the add-switch button.
        Devices.clickRow(catalogue, R.id.rv_device_type, 2);
        Activity kind = Devices.launchNext(catalogue, SmartSwitchActivity.class);
        Devices.clickRow(kind, R.id.rv_smart_switch, 0);
        Activity one = Hosts.launch(shadowOf(kind).getNextStartedActivity());
        one.findViewById(R.id.btn_add_switch).performClick();
        return Hosts.launch(shadowOf(one).getNextStartedActivity());
    }

    /** Added while home shows a room, the switch lands in that room and in its type's "more" list. */
    @Test
    public void zigbeeSwitchFoundAndAdded() throws Exception {
        // G1-78 is set offline, so G1-77 is the gateway expected to enter pairing.
        s.find("hosts", "deviceId", "G1-78").addProperty("status", 0);
        Devices.rooms(s, "客厅", "卧室");
        // MainActivity is set up and given 1000 ms before the search starts, so home is showing a
        // room.
        Robolectric.buildActivity(MainActivity.class).setup();
        Hosts.settle(1000);
        Activity two = search();
        JsonObject gateway = s.find("devices", "deviceId", "G1-77");
        // G1-77 goes into pairing once the search screen is open; the switch is paired only after
        // that.
        Devices.until(() -> gateway.get("pairing").getAsBoolean(), 5000);
        JsonObject nearby = g1.pairSubDevice(0, "智能开关", 2); // the user presses the switch's pairing key
        RecyclerView list = two.findViewById(R.id.rv_device_type);
        Devices.until(() -> list.getAdapter().getItemCount() > 0, 5000);
        // Exactly one found switch is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        two.findViewById(R.id.btn_add).performClick();
        Devices.until(two::isFinishing, 5000);
        assertEquals("子设备添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject sub = s.find("subDevices", "sid", nearby.get("sid").getAsString());
        assertEquals("G1-77", sub.get("deviceId").getAsString());
        // The switch is stored under the first room, the one home shows.
        assertEquals(s.table("rooms").get(0).get("id"), sub.get("pid"));
        Activity more = Hosts.launch(new Intent(two, SubdeviceActivity.class).putExtra("type", 0).putExtra("title", "智能开关"));
        Hosts.settle(1000);
        // The SubdeviceActivity list for type 0 shows the stored switch's title.
        assertEquals(sub.get("title").getAsString(), ((TextView) ((View) more.findViewById(R.id.tb).getParent()).findViewById(R.id.tv)).getText().toString());
        // Leaving the search sends QuitNetworkModeV2, and after that the gateway's pairing flag
        // reads false.
        Devices.until(() -> s.last("QuitNetworkModeV2") != null, 2000);
        assertEquals(false, gateway.get("pairing").getAsBoolean());
    }

    @Test
    public void noGatewayOnlineOrNothingSelected() throws Exception {
        // With every host offline, the search finds nothing.
        for (JsonObject host : s.table("hosts")) {
            host.addProperty("status", 0);
        }
        Activity two = search();
        two.findViewById(R.id.btn_add).performClick();
        // Tapping add with an empty list gives the no-sub-device toast.
        assertEquals("无子设备数据", ShadowToast.getTextOfLatestToast());
        Devices.dialog("无法搜索到附近的设备，请检查设备是否复位并检查超级主机G1是否在线").findViewById(R.id.btn_dialog_yes).performClick();
        // Confirming the no-device dialog finishes the search screen.
        assertTrue(two.isFinishing());
    }
}
