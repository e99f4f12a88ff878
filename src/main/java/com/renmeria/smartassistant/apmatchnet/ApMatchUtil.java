/*
 * Runs a three-stage network setup with a device over TCP, then polls a web service until the
 * device is reported online. match connects and sends a type 0x01 packet with the SSID and
 * password, expecting a reply parsed as command 0x01. It then sends an empty type 0x02 packet,
 * expects a 0x02 reply, closes the socket and starts polling with the device id from that reply.
 * The socket, start time, timeout, cancelled flag and polling subscription are shared by match,
 * the polling methods and disConnect, and every listener call is posted to the Android main
 * thread.
 */
package com.renmeria.smartassistant.apmatchnet;

import android.os.SystemClock;
import android.util.Log;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.smartassistant.apmatchnet.bean.DeviceMatchBean;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.renmeria.smartassistant.net.AWApi;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lordario.SLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

public class ApMatchUtil {

    private static String TAG=ApMatchUtil.class.getSimpleName();

    ApMatchListener listner;

    private Socket socket;

    /**
     * Set false when match starts and true by disConnect; it is read on the io thread after each
     * retry sleep, hence volatile.
     */
    private volatile boolean cancelled;


    /**
     * Taken when match begins, so connecting and the packet exchange count against the polling
     * deadline; for example, timeout 50000 with a 10 s handshake leaves about 40 s for polling.
     */
    private long startTime;

    private int timeout;

    public ApMatchUtil(ApMatchListener listner) {

        this.listner = listner;
    }

    /**
     * Blocks on connect and on each read, so it has to run off the main thread, where Android
     * refuses socket work.
     */
    public void match(String ssid, String password, int timeout) {

        Log.e(TAG,"ssid="+ssid);

        this.timeout = timeout;

        cancelled = false;

        startTime = System.currentTimeMillis();

        try {
            socket = new Socket();
            // The system property smartassistant.ap.host can override the host; otherwise the
            // default address on port 8989 is used.
            SocketAddress socketAddress = new InetSocketAddress(System.getProperty("smartassistant.ap.host", "192.168.4.1"), 8989);

            socket.connect(socketAddress, timeout);
            // Reads wait half the connect timeout, so with 50000 a silent device raises a
            // SocketTimeoutException after 25 s, which the catch below reports through onFail.
            socket.setSoTimeout(timeout / 2);

            OutputStream os = socket.getOutputStream();

            DataPacketImpl dataPacket = new DataPacketImpl((short) 0x01);
            dataPacket.addStringParam(ssid);
            dataPacket.addStringParam(password);

            byte[] data = dataPacket.getDataPacket();
            os.write(data);
            os.flush();

            byte[] reBytes = new byte[1024];
            // One read of up to 1024 bytes is taken as the whole reply, and len is passed with the
            // buffer to tell the parser how many bytes arrived.
            int len = socket.getInputStream().read(reBytes);

            DataAnalysisImpl iDataAnalysis = new DataAnalysisImpl();

            DeviceMatchBean deviceMatchBean = iDataAnalysis.analysisToBean(reBytes, len);
            SLog.d("第一阶段：发送ssid和pwd给硬件");
            StringBuilder stringBuilder=new StringBuilder();
            for (int i = 0; i < data.length; i++) {
                stringBuilder.append(String.format("%02X ", data[i]) );
            }

            SLog.d(stringBuilder.toString());

            // Stage two runs only when the parsed reply carries command 0x01, the same type as the
            // packet just sent.
            if (deviceMatchBean.cmd == 0x01) {
                SLog.d("第一阶段：成功");
                DataPacketImpl dataPacket22 = new DataPacketImpl((short) 0x02);

                byte[] data2 = dataPacket22.getDataPacket();

                os = socket.getOutputStream();

                os.write(data2);
                os.flush();

                byte[] reBytes2 = new byte[1024];
                len = socket.getInputStream().read(reBytes2);

                // The device connection is closed before parsing, since the remaining steps talk
                // only to the web service.
                socket.close();

                DataAnalysisImpl iDataAnalysis2 = new DataAnalysisImpl();


                DeviceMatchBean deviceMatchBean2 = iDataAnalysis2.analysisToBean(reBytes2, len);


                SLog.d("第二阶段：让硬件配网");

                StringBuilder stringBuilders=new StringBuilder();
                for (int i = 0; i < data.length; i++) {
                    stringBuilders.append(String.format("%02X ", data[i]) );
                }

                if (deviceMatchBean2.cmd == 0x02) {
                    SLog.d("第二阶段：成功");
                    SLog.d("第三阶段：查看服务器状态");
                    Map<String, Object> paramsMap = new HashMap<>();

                    Map<String, String> dataRequest = new HashMap<>();
                    // The id from the stage-two reply goes in as DeviceID inside the data object
                    // of a GetDeviceStatus request.
                    dataRequest.put("DeviceID", deviceMatchBean2.id);

                    paramsMap.put("action", "GetDeviceStatus");
                    paramsMap.put("data", dataRequest);

                    checkServerStatus(paramsMap, deviceMatchBean2);
                } else {
                    SLog.d("第二阶段：失败");
                    Observable.just("empty")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> listner.onFail(new RuntimeException("第二阶段：失败")));
                    disConnect();
                }
            } else {
                SLog.d("第一阶段：失败");
                Observable.just("empty")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> listner.onFail(new RuntimeException("第一阶段：失败")));
                disConnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from either stage, including a read ended by disConnect closing the
            // socket, tears down the connection first and then reports that same exception.
            disConnect();
            if (listner != null) {
                Observable.just("empty")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> listner.onFail(e));
            }
        }

    }

    public void disConnect() {
        Log.e(TAG,"disConnect");
        // Set before closing, so a poll that wakes from its sleep stops instead of sending another
        // request. Closing also unblocks a read waiting in match.
        cancelled = true;
        if (socket != null && !socket.isClosed()) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        if (checkServerStateDisposable != null && !checkServerStateDisposable.isDisposed()) {
            checkServerStateDisposable.dispose();
        }

    }

    /**
     * Holds the latest polling subscription; each retry replaces it, so disConnect disposes
     * whichever request is current.
     */
    private Disposable checkServerStateDisposable;

    /**
     * Calls GetDeviceStatus on the io scheduler. Success needs status 1 and a device status equal
     * to ONLINE; any other answer, or a request error, goes to checkAgain, which may call this
     * method again.
     */
    private void checkServerStatus(Object paramsMap, DeviceMatchBean deviceMatchBean2) {

        checkServerStateDisposable = AWApi.getAPI().GetDeviceStatus(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(respose -> {
                    if (respose.getStatus() == 1 && "ONLINE".equals(respose.getData().getDeviceStatus())) {
                        System.out.println("server status is online");
                        if (listner != null) {
                            Observable.just("empty")
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(s -> listner.onSuccessful(deviceMatchBean2), ThrowableExtension::printStackTrace);
                        }
                    } else {
                        checkAgain(paramsMap, deviceMatchBean2);
                    }
                }, (throwable) -> {
                    checkAgain(paramsMap, deviceMatchBean2);
                });
    }

    /**
     * Retries every 3 s while less than timeout ms have passed since match started. The sleep
     * blocks the io thread. After the deadline it disconnects and reports onFail, but only when a
     * listener is set and disConnect has not been called.
     */
    private void checkAgain(Object paramsMap, DeviceMatchBean deviceMatchBean2) {

        if ((System.currentTimeMillis() - startTime) < timeout) {
            SystemClock.sleep(3000);
            if (cancelled) {
                return;
            }
            checkServerStatus(paramsMap, deviceMatchBean2);
        } else {
            if (listner != null && !cancelled) {
                disConnect();
                Observable.just("empty")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> listner.onFail(new RuntimeException("askdhasdias")));
            }
        }
    }

    /**
     * Both callbacks are delivered on the Android main thread.
     */
    public interface ApMatchListener {

        void onSuccessful(DeviceMatchBean deviceMatchBean);

        void onFail(Exception e);
    }
}
