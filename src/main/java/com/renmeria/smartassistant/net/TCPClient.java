/*
 * Keeps one lazily opened TCP socket to a fixed host and port, shared by send, listener and close
 * under the synObj lock. Connecting, writing and closing run as tasks on the RxJava io scheduler,
 * so those calls return before their work is done. send and listener reopen the socket when it is
 * missing or closed, and listener turns its input into a Flowable of byte chunks.
 */
package com.renmeria.smartassistant.net;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

import javax.net.SocketFactory;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class TCPClient {
    private final static String TAG = "TCPClient";
    private String host;
    private Socket socket;
    private int port;
    /**
     * Guards every access to socket. The synchronized modifiers on send and listener lock the
     * instance instead, which does not cover socket.
     */
    private Object synObj = new Object();

    /**
     * 创建 socket 客户端
     */
    public TCPClient(String host, int port) {
        this.host = host;
        this.port = port;
        // 创建时就开始连接
        Schedulers.io().scheduleDirect(this::initSocket);
    }

    /**
     * 初始化 socket 连接
     */
    private void initSocket() {
        try {
            synchronized (synObj) {
                if (socket == null) {
                    // On IOException socket stays null, and the next send or listener tries again.
                    socket = SocketFactory.getDefault().createSocket(host, port);
                    Log.i(TAG, "initSocket: " + socket.toString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送数据
     */
    public synchronized void send(byte[] data) {
        if (data != null) {
            Schedulers.io().scheduleDirect(() -> {
                Socket s;
                synchronized (synObj) {
                    if (socket == null || socket.isClosed() || !socket.isConnected()) {
                        // 先初始化 socket 连接
                        initSocket();
                    }
                    s = socket;
                }
                try {
                    // A new buffered sink is wrapped and flushed on every call, so nothing is held
                    // between sends. If the socket could not be opened, s is null and the failure
                    // is only printed.
                    Okio.buffer(Okio.sink(s)).write(data).flush();
                    Log.i(TAG, "send : " + ByteString.of(data).hex().toUpperCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 关闭客户端
     */
    public void close() {
        Schedulers.io().scheduleDirect(() -> {
            synchronized (synObj) {
                if (socket != null && (socket.isConnected() || !socket.isClosed())) {
                    try {
                        socket.close();
                        // Cleared only after close succeeds, so the next send or listener connects
                        // anew. A listener still reading the closed socket then ends through
                        // onError, not onComplete.
                        socket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 开始监听
     *
     * @return 返回一个 Flowable 数据进行中继
     */
    public synchronized Flowable<byte[]> listener() {
        // The body runs on the subscriber's thread and blocks in read until the peer closes or the
        // socket fails. Flowable.create forwards a thrown read failure to onError.
        return Flowable.create(e -> {
            Socket s;
            synchronized (synObj) {
                if (socket == null || socket.isClosed() || !socket.isConnected()) {
                    // 先初始化 socket 连接
                    initSocket();
                }
                s = socket;
            }
            // Each emission is a new array holding exactly the bytes of one read.
            byte[] b = new byte[1024];
            BufferedSource source = s != null ? Okio.buffer(Okio.source(s)) : null;
            int n;
            while (s != null && !s.isClosed() && (n = source.read(b)) != -1) {
                e.onNext(Arrays.copyOf(b, n));
            }
            e.onComplete();
        }, BackpressureStrategy.BUFFER);
    }
}
