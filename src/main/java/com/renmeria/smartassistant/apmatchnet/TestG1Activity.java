/*
 * A test screen whose single button, when pressed, starts a background thread that listens for UDP
 * datagrams on port 10240 and skips those sent from this device's own address. For each remaining
 * datagram it appends a hex dump to a shared text log shown on the button. It then feeds the
 * datagram to a fresh DataAnalysisImpl, whose completion callback reads a byte, a string, a short
 * and an int parameter from the decoded frame and prints them. The receiving socket is kept in a
 * field so onDestroy can close it, which makes the blocked receive fail and the thread exit. send
 * builds a command 0x0001 frame and broadcasts it to port 10420 on the Wi-Fi subnet's broadcast
 * address.
 */
package com.renmeria.smartassistant.apmatchnet;

import android.app.Activity;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.renmeria.smartassistant.apmatchnet.dataanaly.IDataAnalysis;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.renmeria.smartassistant.utils.BinaryUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class TestG1Activity extends Activity {

    MulticastSocket ms;
    Button button;
    /**
     * Assigned by the listener thread and closed by onDestroy; closing it is what ends the
     * listener's loop.
     */
    DatagramSocket datagramSocket;
    DatagramPacket dp ;
    /**
     * Log of received datagrams, appended on the listener thread and read on the UI thread, so
     * every access locks on it.
     */
    StringBuilder sb = new StringBuilder();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        button = new Button(this);
        button.setText("button");
        setContentView(button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UdpReceiveAndtcpSend().start();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the socket makes a pending receive throw; the listener then sees isClosed and
        // returns.
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }

    private class UdpReceiveAndtcpSend extends Thread  {
        @Override
        public void run() {
            // One 1024-byte buffer reused for every datagram, so only the first dp.getLength()
            // bytes belong to the current one, and longer datagrams are cut to 1024 bytes.
            byte data[] = new byte[1024];

            try {
                InetAddress groupAddress = InetAddress.getByName("0.0.0.0");
                datagramSocket = new DatagramSocket(10240,groupAddress);

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            while (true) {
                try {
                    // A new packet on each pass, so after a failed receive its address stays null
                    // and the check below skips it.
                    dp = new DatagramPacket(data, data.length);
                    if (datagramSocket!= null){
                        datagramSocket.receive(dp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A closed socket means onDestroy ran, so the thread ends; any other receive
                    // error just loops and waits again.
                    if (datagramSocket.isClosed()) {
                        return;
                    }
                }
                if (dp.getAddress() != null) {
                    // For an address with no resolved host name, toString yields "/a.b.c.d", and
                    // substring(1) drops the slash to leave the dotted address.
                    String quest_ip = dp.getAddress().toString();

                    // Looked up again for every datagram; a null or empty result skips the
                    // own-address comparison, so the datagram is processed.
                    String host_ip = TestG1Activity.getLocalHostIp();
                    System.out.println("host_ip:  --------------------  "+ host_ip);
                    System.out.println("quest_ip: --------------------  "+ quest_ip.substring(1));
                    // 忽略本机发出的包
                    if (host_ip != null && !host_ip.equals("")&& host_ip.equals(quest_ip.substring(1))) {
                        continue;
                    } else {

                        // Dumps only the received length, not the whole reused buffer.
                        String codeString = BinaryUtils.bytesToHexString(data, dp.getLength());
                        synchronized (sb) {
                            sb.append("收到来自: \n" + quest_ip.substring(1) + "\n的udp请求\n");
                            sb.append("请求内容: "+codeString +"\n\n");
                        }
                        // Posts the button refresh to the UI thread, since this worker thread must
                        // not touch views.
                        showjjjj();
                        // A new analyser per datagram, so bytes left unparsed in one datagram are
                        // never joined with the next; the field lets the callback read parameters
                        // from the instance that calls it.
                        dataAnalysisImpl22 = new DataAnalysisImpl();
                        dataAnalysisImpl22.setBackCall(completeBackCall);

                        // Parsing and the callback both run synchronously on this listener thread.
                        dataAnalysisImpl22.addDataToBuff(data, dp.getLength());
                    }
                }
            }
        }
    }

    DataAnalysisImpl dataAnalysisImpl22;

    public void send(String message) {
        System.out.println("1--------------------");
        // Builds a frame with command 0x0001 carrying two string parameters; its bytes are printed
        // as hex before sending.
        DataPacketImpl dataPacket1 = new DataPacketImpl((short) 0x0001);
        dataPacket1.addStringParam("css");
        dataPacket1.addStringParam("12345678");
        byte[] data1 = dataPacket1.getDataPacket();

        for (int i=0;i<data1.length;i++){
            System.out.printf("%02X ",data1[i]);
        }
        System.out.println();

        message = message == null ? "Hello IdeasAndroid!" : message;
        int server_port = 10420;
        // A socket from an earlier send is closed before a new one is created, so each call sends
        // from a freshly bound local port.
        if (s != null) {
            s.close();
        }
        s = null;

        try {
            s = new DatagramSocket();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        InetAddress local = null;
        try {
            // 设置为IP广播
            local = InetAddress.getByName(getBroadcastAddress(this));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        int msg_length = message.getBytes().length;
        byte[] messaget = message.getBytes();
        byte[] messagax = new byte[]{2, 2, 2 };
        // The packet carries the encoded frame, addressed to port 10420 at the subnet broadcast
        // address.
        DatagramPacket p = new DatagramPacket(data1, data1.length, local, server_port);
        try {
            s.send(p);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getBroadcastAddress(Context ctx) {
        WifiManager cm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo myDhcpInfo = cm.getDhcpInfo();
        if (myDhcpInfo == null) {

            return "255.255.255.255";
        }

        int broadcast = (myDhcpInfo.ipAddress & myDhcpInfo.netmask) | ~myDhcpInfo.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        try {
            return InetAddress.getByAddress(quads).getHostAddress();
        } catch (Exception e) {
            return "255.255.255.255";
        }
    }
    DatagramSocket s;
    /**
     * Returns a loop that sleeps one second, then waits on socket s for one datagram and prints a
     * hex copy of just its received bytes; IO errors are ignored and the loop never ends. s must
     * already exist, and a later send replaces it.
     */
    protected Runnable setupReceiveAction() {
        return new Runnable() {
            public void run() {
                byte[] message = new byte[1024];
                DatagramPacket p = new DatagramPacket(message, message.length);
                long t1 =System.currentTimeMillis();
                while (true){
                    SystemClock.sleep(1000);
                    try {
                        s.receive(p);
                        byte r[] = new byte[p.getLength()];
                        System.arraycopy(message,0,r,0,r.length);
                        System.out.println("r=======" + BinaryUtils.bytesToHexString(r));
                    } catch (IOException e) {

                    }
                }
            }
        };
    }

    /**
     * Runs inside dataAnalysisImpl22.addDataToBuff while that instance holds the frame's
     * parameters, so they can only be read here. Reads follow the frame's order (byte, string,
     * short, int), and a numeric getter throws if the next parameter has a different length.
     */
    IDataAnalysis.AnalysisCompleteBackCall completeBackCall = new IDataAnalysis.AnalysisCompleteBackCall() {
        @Override
        public void onDataAnalysisComplete(short cmd, byte[] datas) {
            byte device_type = dataAnalysisImpl22.getByteParam();
            String device_id = dataAnalysisImpl22.getStringParam();
            short version = dataAnalysisImpl22.getShortParam();
            int ip = dataAnalysisImpl22.getIntParam();
            System.out.println("device_type:" +device_type + " device_id:" +device_id + " version:" +version);
            // Prints the int from its most significant byte down, e.g. 0xC0A80117 prints " ip:192
            // ip:168 ip:1 ip:23".
            for (int i=3;i>=0;i--){
                System.out.print(" ip:" +(ip>>i*8&0xff));
            }

        }
    };

    /**
     * Copies the whole log into the button on the UI thread, under the same lock the listener uses
     * when appending.
     */
    private void showjjjj(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (sb) {
                    button.setText(sb.toString());
                }
            }
        });
    }

    public static String getLocalHostIp() {
        Enumeration<NetworkInterface> nis;
        String ip = null;
        try {
            nis = NetworkInterface.getNetworkInterfaces();

            while (ip == null && nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();

                Enumeration<InetAddress> ias = ni.getInetAddresses();

                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (ia instanceof Inet6Address) {
                        continue;
                    }
                    String _IP = ia.getHostAddress();
                    if (!"127.0.0.1".equals(_IP)) {
                        ip = ia.getHostAddress();
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("yao", "SocketException");
            e.printStackTrace();

        }

        return ip;

    }

}
