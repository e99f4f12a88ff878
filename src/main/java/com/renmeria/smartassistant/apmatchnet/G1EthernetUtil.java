/*
 * Listens on UDP port 10240 on a background thread for device broadcasts and reports the device id
 * carried in each one. startListener sets the isStart flag and starts a receive thread. Each
 * packet whose sender is not the local IPv4 address gets a new parser, and completeBackCall reads
 * the fields from that parser and calls onSuccess. disConnected clears the flag and closes the
 * socket so the loop ends, and the cleared flag also holds back listener calls after stopping.
 */
package com.renmeria.smartassistant.apmatchnet;

import android.util.Log;

import com.renmeria.smartassistant.apmatchnet.dataanaly.IDataAnalysis;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.utils.BinaryUtils;
import com.lordario.SLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 有线网
 */
public class G1EthernetUtil {

    /**
     * Written by the caller's thread and read by the receive thread, hence volatile.
     */
    volatile boolean isStart=false;

    DataAnalysisImpl dataAnalysisImpl22;

    /**
     * Reads from whichever parser dataAnalysisImpl22 holds, in the fixed order type byte, id
     * string, version short, IP int; that order has to follow the packet layout.
     */
    IDataAnalysis.AnalysisCompleteBackCall completeBackCall=new IDataAnalysis.AnalysisCompleteBackCall() {
        @Override
        public void onDataAnalysisComplete(short cmd, byte[] datas) {
            byte device_type = dataAnalysisImpl22.getByteParam();
            String device_id = dataAnalysisImpl22.getStringParam();
            short version = dataAnalysisImpl22.getShortParam();
            int ip = dataAnalysisImpl22.getIntParam();
            if (listerner != null&&isStart) {
                listerner.onSuccess(device_id);
            }

            SLog.d("device_type:" + device_type + " device_id:" + device_id + " version:" + version);

            // Prints the IP one byte at a time, highest first, so 0xC0A80164 gives 192, 168, 1 and
            // 100.
            for (int i = 3; i >= 0; i--) {
                SLog.d(" ip:" + ((ip >> (i * 8)) & 0xff));
            }
        }
    };


    /**
     * udp 收发包类
     */
    DatagramSocket datagramSocket;

    DatagramPacket datagramPacket;


    private  class UdpReceive extends Thread {
        @Override
        public void run() {
            byte data[] = new byte[1024];
            //------STEP1
            //"255.255.255.255"为UDP广播地址
            InetAddress dest;
            try {
                dest = InetAddress.getByName("255.255.255.255");
                // If the socket cannot be created the failure is reported, and datagramSocket
                // stays null so no receive is attempted.
                datagramSocket = new DatagramSocket(10240, dest);
            } catch (Exception e) {
                if (listerner != null && isStart) {
                    listerner.onFail(e);
                }
                e.printStackTrace();
            }
            while (isStart) {
                //------STEP2
                try {
                    //接收UDP广播数据
                    //发现接收广播也需要包装到DatagramPacket对象中
                    datagramPacket = new DatagramPacket(data, data.length);
                    if (datagramSocket != null) {
                        datagramSocket.receive(datagramPacket);
                    }
                } catch (Exception e) {
                    if (listerner != null && isStart) {
                        listerner.onFail(e);
                    }
                    e.printStackTrace();
                }

                // A packet built fresh this round has no address until receive fills it in, so
                // after a failed receive the round is skipped.
                if (datagramPacket.getAddress() != null) {
                    String quest_ip = datagramPacket.getAddress().toString();
                    String host_ip = getLocalHostIp();
                    /*
                     * 解决广播自发自收的问题
                     */
                    SLog.w("host_ip:  --------------------  " + host_ip);
                    SLog.w("quest_ip: --------------------  " + quest_ip.substring(1));
                    // InetAddress.toString puts a '/' before an address with no host name, which
                    // substring(1) drops; packets from this host's own address are ignored.
                    if (host_ip.equals("") || !host_ip.equals(quest_ip.substring(1))) {

                        String codeString = BinaryUtils.bytesToHexString(data,datagramPacket.getLength());
                        //DatagramPacket.getLength():接收到的数据包包含多少字节码
                        String s = "收到来自: \n" + quest_ip.substring(1) + "\n的udp请求\n";
                        String s1 = "请求内容: " + codeString + "\n\n";
                        SLog.i(s + s1);

                        // A new parser is made for each packet and assigned before data is fed, so
                        // the callback reads from this one.
                        dataAnalysisImpl22 = new DataAnalysisImpl();
                        dataAnalysisImpl22.setBackCall(completeBackCall);
                        dataAnalysisImpl22.addDataToBuff(data,datagramPacket.getLength());

                    }
                }
            }
        }


    }

    /**
     * 获取本机非回环的IPv4地址
     */
    private static String getLocalHostIp() {
        String ipaddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements() && ipaddress == null) {
                NetworkInterface nif = en.nextElement();// 得到每一个网络接口绑定的所有ip
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!(ip instanceof Inet6Address)) {
                        String ips = ip.getHostAddress();
                        if (!"127.0.0.1".equals(ips)) {
                            ipaddress = ip.getHostAddress();
                            // The break ends only the inner loop; the outer loop stops because
                            // ipaddress is now set.
                            break;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("G1EthernetUtil", "SocketException");
            e.printStackTrace();

        }
        // Null when no interface has a non-loopback IPv4 address or the lookup throws.
        return ipaddress;
    }


    public interface G1EthernetUtilListerner {
        void onSuccess(String deviceId);

        void onFail(Exception exception);
    }

    G1EthernetUtilListerner listerner;

    public G1EthernetUtil(G1EthernetUtilListerner listerner) {
        this.listerner = listerner;

        udpReceive = new UdpReceive();

    }

    UdpReceive udpReceive;

    public void startListener() {
        // The flag is set before the thread starts so its loop runs. A new Thread object is made
        // because a finished thread cannot be started again, and none is made while the current
        // one is alive.
        isStart=true;
        if (!udpReceive.isAlive()) {
            udpReceive = new UdpReceive();
            udpReceive.start();
        }
    }

    public void disConnected() {
        // Clearing the flag first means the receive error caused by closing the socket ends the
        // loop without an onFail call.
        isStart=false;
        if (datagramSocket != null&&!datagramSocket.isClosed()) {
            datagramSocket.close();
        }
    }
}
