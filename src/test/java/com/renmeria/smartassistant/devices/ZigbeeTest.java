package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C6: with a gateway online, a Zigbee switch is found over the WebSocket and added. */
@RunWith(RobolectricTestRunner.class)
public class ZigbeeTest {
    private CloudServer s;
    private G1Device g1;

    @Before
    public void setUp() throws Exception {
        s = Hosts.start();
        g1 = Devices.boundG1(s, "G1-Z1");
        Devices.session(s);
    }

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    /** Catalogue → 智能开关 → Zigbee → 开始组网: the search screen. */
    private Activity search() throws Exception {
        Activity catalogue = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        Devices.clickRow(catalogue, R.id.rv_device_type, 2);
        Devices.until(() -> shadowOf(catalogue).peekNextStartedActivity() != null, 3000);
        Activity kind = Hosts.launch(shadowOf(catalogue).getNextStartedActivity());
        Devices.clickRow(kind, R.id.rv_smart_switch, 0);
        Activity one = Hosts.launch(shadowOf(kind).getNextStartedActivity());
        one.findViewById(R.id.btn_add_switch).performClick();
        return Hosts.launch(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void switchFoundAndAdded() throws Exception {
        JsonObject nearby = g1.pairSubDevice(0, "智能开关", 2);
        Activity two = search();
        RecyclerView list = two.findViewById(R.id.rv_device_type);
        Devices.until(() -> list.getAdapter().getItemCount() > 0, 5000);
        assertEquals("G1-Z1", s.last("GoNetworkModeV2").getAsJsonObject("body").getAsJsonObject("data").get("deviceId").getAsString());
        assertEquals(1, list.getAdapter().getItemCount());

        two.findViewById(R.id.btn_add).performClick();
        Devices.until(two::isFinishing, 5000);
        assertEquals("子设备添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject sub = s.find("subDevices", "sid", nearby.get("sid").getAsString());
        assertEquals("G1-Z1", sub.get("deviceId").getAsString());
        assertEquals(0, sub.get("type").getAsInt());
        Devices.until(() -> s.last("QuitNetworkModeV2") != null, 2000);
        assertEquals(false, s.find("devices", "deviceId", "G1-Z1").get("pairing").getAsBoolean());
    }

    @Test
    public void offlineGatewayOrNothingSelected() throws Exception {
        s.find("hosts", "deviceId", "G1-Z1").addProperty("status", 0);
        Activity two = search();
        two.findViewById(R.id.btn_add).performClick();
        assertEquals("无子设备数据", ShadowToast.getTextOfLatestToast());
        Devices.until(() -> ShadowDialog.getLatestDialog() instanceof MyDialog, 3000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("无法搜索到附近的设备，请检查设备是否复位并检查超级主机G1是否在线",
                ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        assertTrue(two.isFinishing());
    }
}
