package com.renmeria.smartassistant.devices;

import com.google.gson.JsonObject;
import com.renmeria.smartassistant.Hosts;
import com.renmeria.smartassistant.awbean.AWPushDevStatus;
import com.renmeria.smartassistant.standin.CloudServer;
import com.renmeria.smartassistant.standin.G1Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M1: after login AWService logs in over the device WebSocket, binds the user's hosts, keeps its heartbeat and passes on status pushes. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private CloudServer s;
    private final List<AWPushDevStatus> pushed = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        s.shutdown();
    }

    @Subscriber(tag = "update_sub_dev")
    private void onSubDev(AWPushDevStatus status) {
        pushed.add(status);
    }

    @Test
    public void logsInBindsHostsAndKeepsHeartbeat() throws Exception {
        s = Hosts.start();
        G1Device g1 = Devices.boundG1(s, "G1-77");
        Devices.boundG1(s, "G1-78");
        JsonObject session = Devices.session(s);
        assertEquals(Hosts.PHONE, session.get("uid").getAsString());
        assertEquals("G1-77,G1-78", session.get("DeviceID").getAsString());

        Devices.until(() -> session.get("pings").getAsInt() > 0, 8000);
        assertTrue(session.get("pings").getAsInt() > 0);

        EventBus.getDefault().register(this);
        g1.subDeviceChanged("0a1b", 1);
        Devices.until(() -> !pushed.isEmpty(), 3000);
        assertEquals("G1-77", pushed.get(0).data.DeviceID);
        assertEquals(1, pushed.get(0).data.Child.get(0).flag);
    }
}
