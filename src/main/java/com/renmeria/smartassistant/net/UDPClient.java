/*
 * Sends and receives UDP datagrams on one socket bound to the address and port given to the
 * constructor. The constructor resolves that address and creates a Wi-Fi multicast lock on a new
 * thread, so both exist only after that task has run. startListener creates and binds the socket
 * when its Flowable is subscribed, and send does nothing until then. stopListener ends listening
 * by clearing working and closing the socket.
 */
package com.renmeria.smartassistant.net;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.renmeria.smartassistant.rx.RxBus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 发送 UDP 请求
 */
public class UDPClient {
    /**
     * 是否在监听数据
     */
    private boolean working = false;

    /**
     * Replaced on each subscription to startListener and reused by send; null before the first
     * subscription.
     */
    private DatagramSocket socket;
    private WifiManager.MulticastLock lock;


    /**
     * Serves both as the local bind address and as the destination of every send. If it is still
     * null at bind time, InetSocketAddress binds the wildcard address.
     */
    private InetAddress address;

    private int port;

    /**
     * 数据包最大值
     */
    private int dataLenght;


    /**
     * 创建 UDP 广播发射器类
     *
     * @param ctx    上下文
     * @param params 给定参数
     */
    public UDPClient(Context ctx, String params, int port, int lenght) {
        // UDP 数据长度
        this.dataLenght = lenght;
        // UDP 端口
        this.port = port;

        Schedulers.newThread().createWorker().schedule(() -> {
            try {
                // 持有 WifiManager 锁用于多播
                lock = ((WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                        .createMulticastLock("test wifi");
                // 默认广播地址
                address = InetAddress.getByName(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化socket
     */
    private void initSocket(InetAddress address, int port) throws SocketException {
        // Created unbound so the broadcast and reuse options are set before bind, where address
        // reuse takes effect; this lets a later subscription bind the same port again.
        socket = new DatagramSocket(null);
        socket.setBroadcast(true);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address, port));
    }

    /**
     * 发送 udp 包
     * 此处 send 的包主要用于，广播时使用
     */
    public void send(byte[] data) {
        // Data is dropped silently while socket is null, which means until startListener has run
        // initSocket. The packet is addressed to the default broadcast address and port.
        Observable.just(data)
                .compose(RxBus.subOnIO())
                .subscribe(d -> {
                    if (socket != null) {
                        lock.acquire();
                        try {
                            socket.send(new DatagramPacket(d, d.length, address, port));
                        } finally {
                            lock.release();
                        }
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 获取本地 IP 地址
     *
     * @return 本地 ip 地址
     */
    private static String getLocalHostIp() {
        String ipaddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                if (!nif.getDisplayName().equals("wlan0") && !nif.getDisplayName().equals("eth0")) {
                    continue;
                }
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有 ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!"127.0.0.1".equals(ip.getHostAddress())
                            && !(ip instanceof Inet6Address)) {
                        ipaddress = ip.getHostAddress();
                        return ipaddress;
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("yao", "SocketException");
            e.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * 停止监听
     */
    public synchronized void stopListener() {
        working = false;
        if (socket == null) {
            return;
        }
        if (!socket.isClosed()) {
            socket.close();
        }
        // A receive blocked in startListener throws once the socket is closed, which ends that
        // Flowable with onComplete. disconnect only clears a connected peer, and this class never
        // connects one.
        socket.disconnect();
    }

    /**
     * 开始监听
     */
    public synchronized Flowable<UDPPacket> startListener() {
        working = true;
        return Flowable.create(e -> {
            // 初始化socket
            initSocket(address, port);
            DatagramSocket s = socket;
            e.setCancellable(s::close);
            // working is set when startListener is called, not on subscribe. A stopListener
            // between the two means the loop is never entered, and otherwise the flag is seen only
            // after receive returns.
            while (working) {
                // A fresh buffer per packet keeps an emitted UDPPacket from being overwritten by
                // the next receive. Longer datagrams are truncated to dataLenght bytes.
                byte data[] = new byte[dataLenght];
                DatagramPacket pack = new DatagramPacket(data, data.length);
                if (socket.isClosed()) {
                    break;
                }
                try {
                    socket.receive(pack);
                } catch (Exception e1) {
                    // 在接受的时候关闭的 socket (通过打开关闭wifi)
                    e.onComplete();
                    return;
                }
                if (pack.getLength() == 0) {
                    continue;
                }
                // Interfaces are enumerated again for every packet. When getLocalHostIp returns
                // null nothing is filtered, since equals(null) is false.
                if (pack.getAddress().getHostAddress().equals(getLocalHostIp())) {
                    // 如果是自己发的包就不处理
                    continue;
                }
                e.onNext(new UDPPacket(pack));
            }
        }, BackpressureStrategy.BUFFER);
    }

    public static class UDPPacket {
        /**
         * 地址信息
         */
        public String address;
        /**
         * 数据
         */
        public byte[] data;
        /**
         * 数据包
         */
        public DatagramPacket packet;

        /**
         * Runs on the receive thread, so getHostName, which may do a reverse name lookup, delays
         * the next receive.
         */
        public UDPPacket(DatagramPacket packet) {
            this.packet = packet;
            // Holds the whole receive buffer, not just the bytes received; the real count is
            // packet.getLength(). For example, a 10-byte datagram in a 1024-byte buffer leaves
            // 1014 trailing zeros here.
            this.data = packet.getData();
            // 获取请求ip  :这个ip是局域网内的ip
            this.address = packet.getAddress().getHostName();
        }
    }
}
