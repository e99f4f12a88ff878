package com.renmeria.smartassistant.devices;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.A1SelectActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.NetworkConfigGuideA1Activity;
import com.renmeria.smartassistant.mvp.ui.scan.CaptureActivity;
import com.renmeria.smartassistant.standin.A1Device;
import com.renmeria.smartassistant.standin.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C2, C3 + C5: an A1 provisioned (1st generation by QR and ESPTouch, 2nd by soft-AP), named, bound. */
@RunWith(RobolectricTestRunner.class)
public class AddA1Test {
    private CloudServer s;
    private A1Device a1;

    @Before
    public void setUp() throws Exception {
        s = Hosts.start();
        Devices.login();
        Devices.rooms(s, "客厅");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        a1.close();
        s.shutdown();
    }

    /** From the generation choice to the Wi-Fi page: the instructions screen for the generation. */
    private Activity instructions(int generation) throws Exception {
        Activity select = Robolectric.buildActivity(A1SelectActivity.class).setup().get();
        select.findViewById(generation).performClick();
        Activity tips = Hosts.launch(shadowOf(select).getNextStartedActivity());
        tips.findViewById(R.id.connect_device_next).performClick();
        Hosts.settle(100);
        return tips;
    }

    /** Names and binds the provisioned A1 in BandRoomActivity; returns the next screen. */
    private Intent bind(Intent band) throws Exception {
        Activity room = Hosts.launch(band);
        assertEquals("场景控A1", ((EditText) room.findViewById(R.id.device_name_et)).getText().toString());
        Devices.pickRoom(room, 0);
        room.findViewById(R.id.commit_btn).performClick();
        Devices.until(room::isFinishing, 5000);
        assertEquals("设备添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject host = s.find("hosts", "deviceId", a1.deviceId);
        assertEquals("场景控A1", host.get("deviceName").getAsString());
        assertEquals(s.table("rooms").get(0).get("id"), host.get("pid"));
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(AddRemoteSelectTypeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstGenerationByQrAndEspTouch() throws Exception {
        a1 = new A1Device(s, "A1-5C2F01", "5c:cf:7f:00:00:01").listenEspTouch(18266);
        Devices.wifi("home", "127.0.0.1");
        Activity tips = instructions(R.id.ll_first_generation);
        Intent scan = shadowOf(tips).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(tips).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", a1.deviceId));
        Activity wifi = Hosts.launch(shadowOf(tips).getNextStartedActivity());
        assertEquals(ConnectA1_1_DeviceActivity.class, wifi.getClass());

        ((EditText) wifi.findViewById(R.id.edit_ssid)).setText("home");
        ((EditText) wifi.findViewById(R.id.edit_password)).setText("pass1234");
        wifi.findViewById(R.id.button_ok).performClick();
        Devices.until(() -> shadowOf(wifi).peekNextStartedActivity() != null, 15000);
        assertEquals("pass1234", a1.password);
        Intent band = shadowOf(wifi).getNextStartedActivity();
        assertEquals(a1.deviceId, band.getStringExtra("device_id"));
        bind(band);
    }

    @Test
    public void secondGenerationBySoftAp() throws Exception {
        a1 = new A1Device(s, "A1-5C2F02", "5c:cf:7f:00:00:02").openAccessPoint();
        System.setProperty("smartassistant.ap.host", "127.0.0.1");
        Devices.wifi("home", "127.0.0.1");
        Activity tips = instructions(R.id.ll_second_generation);
        Activity guide = Hosts.launch(shadowOf(tips).getNextStartedActivity());
        assertEquals(NetworkConfigGuideA1Activity.class, guide.getClass());
        assertEquals("home", ((EditText) guide.findViewById(R.id.et_guide_ssid)).getText().toString());
        guide.findViewById(R.id.tv_guide_next).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) guide.findViewById(R.id.et_guide_password)).setText("pass1234");
        guide.findViewById(R.id.tv_guide_next).performClick();
        Devices.until(() -> shadowOf(guide).peekNextStartedActivity() != null, 15000);
        assertEquals("home", a1.ssid);
        Intent band = shadowOf(guide).getNextStartedActivity();
        assertEquals("4", band.getStringExtra("add_device_type"));
        bind(band);
    }
}
