package com.renmeria.smartassistant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataPacketImpl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Stand-in for a G1 gateway ("超级主机G1", host type 3) on the phone's LAN. Powered and reset into pairing, it
 * announces itself every 500 ms over UDP to 127.0.0.1:10240 in the apmatchnet packet format (byte type, string id,
 * short version, int rand — the fields ScanG1DeviceActivity reads), and is online at the cloud (table "devices").
 * Zigbee sub-devices put into pairing near it wait in its record's "nearby" list; while the cloud has the gateway
 * in network mode (GoNetworkModeV2) they are sent to the app over the WebSocket (Networking: on request, and as each
 * one joins).
 */
public class G1Device {
    public static final int TYPE = 3;
    private static final int ANNOUNCE_PORT = 10240;

    private final CloudServer server;
    public final String deviceId;
    private volatile boolean announcing;

    public G1Device(CloudServer server, String deviceId) {
        this.server = server;
        this.deviceId = deviceId;
    }

    /** Power and Ethernet on: the gateway goes online at the cloud. */
    public G1Device powerOn() {
        DeviceActions.online(server, deviceId, TYPE);
        return this;
    }

    /** The reset key pressed once: it announces itself on the LAN until {@link #stop()}. */
    public G1Device pressResetKey() {
        announcing = true;
        Thread t = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                byte[] packet = announcement();
                while (announcing) {
                    socket.send(new DatagramPacket(packet, packet.length, InetAddress.getByName("127.0.0.1"), ANNOUNCE_PORT));
                    Thread.sleep(500);
                }
            } catch (IOException | InterruptedException e) {
                announcing = false;
            }
        }, "G1 " + deviceId);
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() {
        announcing = false;
    }

    private byte[] announcement() {
        DataPacketImpl packet = new DataPacketImpl((short) 0x01);
        packet.addByteParam((byte) TYPE);
        packet.addStringParam(deviceId);
        packet.addShortParam((short) 1017);
        packet.addIntParam((int) (Math.random() * Integer.MAX_VALUE));
        packet.generateDataPacket();
        return packet.getDataPacket();
    }

    /** A Zigbee sub-device (AWSubDevType code, e.g. 0 switch) put into pairing near the gateway. */
    public JsonObject pairSubDevice(int type, String title, int keyCnt) {
        JsonObject sub = CloudServer.obj("title", title, "type", type, "sid", Long.toHexString(System.nanoTime()),
                "deviceId", deviceId, "keyCnt", keyCnt, "flag", 0, "indexNo", 0);
        JsonObject record = server.find("devices", "deviceId", deviceId);
        JsonArray nearby = record.getAsJsonArray("nearby");
        nearby.add(sub);
        DeviceActions.joined(server, deviceId);
        return sub;
    }

    /** Someone works a sub-device's key on the wall: the gateway reports its new state. */
    public void subDeviceChanged(String sid, int flag) {
        DeviceActions.pushStatus(server, deviceId, sid, flag);
    }
}
