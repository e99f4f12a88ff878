package com.renmeria.smartassistant.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddDeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.AddZigbeeSwitctOneActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.NetworkConfigGuideHostActivity;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** C1: the add-device catalogue and its gateway check. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private CloudServer s;

    @Before
    public void setUp() throws Exception {
        s = Hosts.start();
        Devices.login();
    }

    @After
    public void tearDown() throws Exception {
        s.shutdown();
    }

    @Test
    public void sensorWithoutGatewayAsksForOneFirst() throws Exception {
        Activity a = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        assertEquals("添加设备", ((TextView) a.findViewById(R.id.title_middle_tv)).getText().toString());
        Devices.clickRow(a, R.id.rv_device_type, 5); // 门窗磁
        Hosts.settle(500);
        assertEquals("3", s.last("DevicePageV2").getAsJsonObject("body").getAsJsonObject("data").get("type").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有添加主机，请先添加主机后再尝试。", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        assertEquals(NetworkConfigGuideHostActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sensorWithGatewayGoesToPairing() throws Exception {
        new G1Device(s, "G1-CAT").powerOn();
        s.table("hosts").add(CloudServer.obj("id", 1, "pid", 0, "deviceName", "G1", "deviceId", "G1-CAT",
                "uid", s.users.get(Hosts.PHONE).get("id"), "deviceStatus", "ONLINE", "status", 1, "type", 3));
        Activity a = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        Devices.clickRow(a, R.id.rv_device_type, 6);
        Hosts.settle(500);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddZigbeeSwitctOneActivity.class.getName(), next.getComponent().getClassName());
    }
}
