package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.BandRoomActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.NetworkConfigGuideHostActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ScanG1DeviceActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** C4 + C5: a G1 found over Ethernet, named and put in a room. */
@RunWith(RobolectricTestRunner.class)
public class AddG1Test {
    private CloudServer s;
    private G1Device g1;

    @Before
    public void setUp() throws Exception {
        s = Hosts.start();
        Devices.login();
        Devices.rooms(s, "客厅", "卧室");
        g1 = new G1Device(s, "G1-00A1B2").powerOn();
    }

    @After
    public void tearDown() throws Exception {
        g1.stop();
        s.shutdown();
    }

    @Test
    public void gatewayFoundNamedAndPutInRoom() throws Exception {
        Activity guide = Robolectric.buildActivity(NetworkConfigGuideHostActivity.class).setup().get();
        guide.findViewById(R.id.iv_line_connect).performClick();
        Activity tips = Hosts.launch(shadowOf(guide).getNextStartedActivity());
        tips.findViewById(R.id.connect_device_next).performClick();
        Intent scan = shadowOf(tips).getNextStartedActivity();
        assertEquals(ScanG1DeviceActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanning = Hosts.launch(scan);
        g1.pressResetKey();
        Devices.until(() -> shadowOf(scanning).peekNextStartedActivity() != null, 5000);
        Intent band = shadowOf(scanning).getNextStartedActivity();
        assertEquals("G1-00A1B2", band.getStringExtra("device_id"));

        Activity room = Hosts.launch(band);
        Hosts.settle(1000);
        assertEquals("超级主机G1", ((EditText) room.findViewById(R.id.device_name_et)).getText().toString());
        room.findViewById(R.id.commit_btn).performClick();
        assertEquals("请选择一个房间", ShadowToast.getTextOfLatestToast());
        Devices.pickRoom(room, 1);
        ((EditText) room.findViewById(R.id.device_name_et)).setText("");
        room.findViewById(R.id.commit_btn).performClick();
        assertEquals("场景控名称不能为空", ShadowToast.getTextOfLatestToast());
        Hosts.settle(50); // ButterKnife takes one click per frame
        ((EditText) room.findViewById(R.id.device_name_et)).setText("书房主机");
        room.findViewById(R.id.commit_btn).performClick();
        Devices.until(room::isFinishing, 5000);

        JsonObject host = s.find("hosts", "deviceId", "G1-00A1B2");
        assertEquals("书房主机", host.get("deviceName").getAsString());
        assertEquals(s.table("rooms").get(1).get("id"), host.get("pid"));
        assertEquals(1, host.get("status").getAsInt());
        assertEquals(3, host.get("type").getAsInt());
        assertEquals(true, room.isFinishing());
        assertNull(shadowOf(room).getNextStartedActivity());
    }
}
