package com.renmeria.smartassistant.standin;

import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataPacketImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Stand-in for an A1 scene controller ("场景控A1") reset into provisioning. First generation: it listens for the
 * ESPTouch stand-in's datagrams ("ESPTOUCH\nssid=..\nbssid=..\npassword=..") on 127.0.0.1:&lt;port&gt; and answers
 * "bssid=&lt;mac&gt;\nip=127.0.0.1". Second generation (AP mode): it serves the soft-AP exchange of ApMatchUtil on
 * 127.0.0.1:8989 — packet 0x01 {ssid, password} answered with 0x01, then 0x02 answered with 0x02 carrying its
 * id. Once it has the Wi-Fi name and password it joins the network and is online at the cloud (table "devices").
 * A G1 gateway or a Wi-Fi smart socket added over Wi-Fi takes the same soft-AP exchange and reports its own type.
 */
public class A1Device {
    public static final int TYPE = 1;
    public static final int AP_PORT = 8989;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final CloudServer server;
    public final String deviceId;
    private final String mac;
    /** The host type it reports: {@link #TYPE} for an A1, {@link G1Device#TYPE} for a G1, 5 for a Wi-Fi socket. */
    private final int type;
    /** The Wi-Fi name and password it was given, or null. */
    public volatile String ssid, password;
    private DatagramSocket udp;
    private ServerSocket ap;

    public A1Device(CloudServer server, String deviceId, String mac) {
        this(server, deviceId, mac, TYPE);
    }

    /** A device of another kind that takes the same provisioning. */
    public A1Device(CloudServer server, String deviceId, String mac, int type) {
        this.server = server;
        this.deviceId = deviceId;
        this.mac = mac;
        this.type = type;
    }

    /** First generation, waiting for SmartConfig on the given UDP port of 127.0.0.1. */
    public A1Device listenEspTouch(int port) throws IOException {
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        background(() -> {
            byte[] buf = new byte[512];
            while (!udp.isClosed()) {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                udp.receive(in);
                String text = new String(in.getData(), 0, in.getLength(), UTF8);
                if (!text.startsWith("ESPTOUCH\n")) {
                    continue;
                }
                for (String line : text.split("\n")) {
                    if (line.startsWith("ssid=")) {
                        ssid = line.substring(5);
                    } else if (line.startsWith("password=")) {
                        password = line.substring(9);
                    }
                }
                joined();
                byte[] reply = ("bssid=" + mac + "\nip=127.0.0.1").getBytes(UTF8);
                udp.send(new DatagramPacket(reply, reply.length, in.getAddress(), in.getPort()));
            }
        });
        return this;
    }

    /** Second generation in AP mode: the phone, on its hotspot, reaches it on 127.0.0.1:8989. */
    public A1Device openAccessPoint() throws IOException {
        ap = new ServerSocket();
        ap.setReuseAddress(true);
        ap.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), AP_PORT));
        background(() -> {
            while (!ap.isClosed()) {
                try (Socket phone = ap.accept()) {
                    serve(phone);
                } catch (IOException e) {
                    // the phone went away; wait for the next one
                }
            }
        });
        return this;
    }

    private void serve(Socket phone) throws IOException {
        InputStream in = phone.getInputStream();
        OutputStream out = phone.getOutputStream();
        short[] cmd = new short[1];
        DataAnalysisImpl analysis = new DataAnalysisImpl();
        analysis.setBackCall((c, datas) -> {
            cmd[0] = c;
            if (c == 0x01) {
                ssid = analysis.getStringParam();
                password = analysis.getStringParam();
            }
        });
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            cmd[0] = 0;
            analysis.addDataToBuff(buf, len);
            if (cmd[0] == 0x01 && ssid != null) {
                out.write(reply((short) 0x01));
            } else if (cmd[0] == 0x02) {
                out.write(reply((short) 0x02));
                out.flush();
                joined();
                return;
            }
            out.flush();
        }
    }

    private byte[] reply(short cmd) {
        DataPacketImpl packet = new DataPacketImpl(cmd);
        packet.addStringParam(deviceId);
        packet.addByteParam((byte) type);
        packet.addShortParam((short) 1017);
        packet.addByteParam((byte) 0);
        packet.generateDataPacket();
        return packet.getDataPacket();
    }

    private void joined() {
        DeviceActions.online(server, deviceId, type);
    }

    public void close() throws IOException {
        if (udp != null) {
            udp.close();
        }
        if (ap != null) {
            ap.close();
        }
    }

    private interface Loop {
        void run() throws IOException;
    }

    private static void background(Loop loop) {
        Thread t = new Thread(() -> {
            try {
                loop.run();
            } catch (IOException e) {
                // closed
            }
        }, "A1");
        t.setDaemon(true);
        t.start();
    }
}
