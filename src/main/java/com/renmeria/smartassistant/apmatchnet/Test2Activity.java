/*
 * Tries the device setup exchange by hand from a screen with a single button. A click starts a
 * thread that opens a TCPClient to the device address, subscribes to its incoming bytes, and
 * answers a command-1 reply with an empty command-2 packet; the thread then sends the command-1
 * packet with a network name and password. send2 runs the same setup through ApMatchUtil. send
 * does both stages over a plain Socket and passes the device id to checkServerStatus, which polls
 * the web service.
 */
package com.renmeria.smartassistant.apmatchnet;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.smartassistant.apmatchnet.bean.DeviceMatchBean;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.renmeria.smartassistant.apmatchnet.dataanaly.impl.DataPacketImpl;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.TCPClient;
import com.renmeria.smartassistant.utils.BinaryUtils;
import com.lordario.SLog;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class Test2Activity extends Activity {
    private TCPClient client;
    /**
     * Parser used by send; it is replaced for each reply and read back by the callback given to
     * it.
     */
    DataAnalysisImpl dataAnalysisImpl;
    /**
     * A single parser shared by every reply that arrives through the TCP client.
     */
    DataAnalysisImpl dataAnalysis = new DataAnalysisImpl();

    boolean isserverOnline=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button button=new Button(this);
        button.setText("button");
        setContentView(button);

        button.setOnClickListener(v -> new Thread(() -> {
            // The client is made on the first click and kept for later ones.
            if (this.client == null) {
                this.client = new TCPClient("192.168.4.1", 8989);
            }

            // The reply subscription is set up before the stage-one packet is sent below.
            this.client.listener()
                    .subscribeOn(Schedulers.io())
                    .subscribe(((byte[] bytes) -> {
                        SLog.i("收到TCP消息：" + bytes.length+" ");
                        DeviceMatchBean bean = dataAnalysis.analysisToBean(bytes, bytes.length);
                        SLog.i(bean.toString());
                        // A reply with command 1 moves on to stage two, an empty type 2 packet.
                        if (bean.cmd ==1){
                            SLog.i("发送 0X01成功 ");
                            byte[] d =new DataPacketImpl((short)2).getDataPacket();
                            client.send(d);
                        }
                    }), (throwable ->
                            throwable.printStackTrace()));

            // The stage-one packet is type 0x01 with two string parameters, network name then
            // password.
            DataPacketImpl dataPacket = new DataPacketImpl((short) 0x01);

            dataPacket.addStringParam("OFFICE_WIFI");
            dataPacket.addStringParam("WIFI_PASSWORD");

            byte[] data = dataPacket.getDataPacket();

            client.send(data);
        }).start());
    }


    private void send2() {
        ApMatchUtil apMatchUtil=new ApMatchUtil(new ApMatchUtil.ApMatchListener() {
            @Override
            public void onSuccessful(DeviceMatchBean deviceMatchBean) {
                Log.e("onSuccessful","onSuccessful");
            }

            @Override
            public void onFail(Exception e) {
                Log.e("onFail",e.getMessage());
            }
        });
        // With 50000 the connect may take 50 s and each read 25 s, and polling goes on until 50 s
        // after the call.
        apMatchUtil.match("TEST_WIFI","TEST_PASSWORD",50000);
    }


    private void send() {
        Socket s = null;
        try {
            // No read timeout is set, so each read waits until data or an error arrives.
            s = new Socket("192.168.4.1", 8989);

            OutputStream os = s.getOutputStream();

            DataPacketImpl dataPacket = new DataPacketImpl((short) 0x01);
            dataPacket.addStringParam("TEST_WIFI");
            dataPacket.addStringParam("TEST_PASSWORD");

            byte[] data = dataPacket.getDataPacket();

            for (int i = 0; i < data.length; i++) {
                System.out.printf("%02X ", data[i]);
            }

            System.out.println();
            os.write(data);
            os.flush();

            byte[] reBytes = new byte[1024];
            int len = s.getInputStream().read(reBytes);

            // Logs the whole 1024-byte buffer; bytes past len are still zero.
            Log.d("Tcp Demo", "message From Server:" + BinaryUtils.bytesToHexString(reBytes));

            // The lambda reads the dataAnalysisImpl field when it runs, so it uses the parser
            // being built here. Fields are read in the order id, type, v, user, addType, path,
            // port.
            dataAnalysisImpl = new DataAnalysisImpl((cmd, datas) -> {
                System.out.println("cmd:" + cmd);
                switch (cmd) {
                    case 1: {
                        String id = dataAnalysisImpl.getStringParam();
                        byte type = dataAnalysisImpl.getByteParam();
                        short v = dataAnalysisImpl.getShortParam();
                        byte user = dataAnalysisImpl.getByteParam();
                        byte addType = dataAnalysisImpl.getByteParam();
                        String path = dataAnalysisImpl.getStringParam();
                        short port = dataAnalysisImpl.getShortParam();

                        System.out.println("analysisResult:id:" + id + " type:" + type + " v:" + v + " user:" + user + " addType:" + addType + " path:" + path + " port:" + port);
                    }
                    break;

                }
            });

            dataAnalysisImpl.addDataToBuff(reBytes, len);

            DataPacketImpl dataPacket22 = new DataPacketImpl((short) 0x02);

            byte[] data2 = dataPacket22.getDataPacket();

            for (int i = 0; i < data2.length; i++) {
                System.out.printf("%02X ", data2[i]);
            }

            System.out.println();

            os = s.getOutputStream();

            os.write(data2);
            os.flush();

            byte[] reBytes2 = new byte[1024];
            len = s.getInputStream().read(reBytes2);


            // This second parser handles both command 1 and command 2; only command 2 goes on to
            // the server check.
            dataAnalysisImpl = new DataAnalysisImpl((cmd, datas) -> {
                System.out.println("cmd:" + cmd);
                switch (cmd) {
                    case 1: {
                        String id = dataAnalysisImpl.getStringParam();
                        byte type = dataAnalysisImpl.getByteParam();
                        short v = dataAnalysisImpl.getShortParam();
                        byte user = dataAnalysisImpl.getByteParam();
                        byte addType = dataAnalysisImpl.getByteParam();
                        String path = dataAnalysisImpl.getStringParam();
                        short port = dataAnalysisImpl.getShortParam();
                        System.out.println("analysisResult:id:" + id + " type:" + type + " v:" + v + " user:" + user + " addType:" + addType + " path:" + path + " port:" + port);
                        break;
                    }

                    case 2: {


                        String id2 = dataAnalysisImpl.getStringParam();
                        byte type2 = dataAnalysisImpl.getByteParam();
                        short v2 = dataAnalysisImpl.getShortParam();
                        byte user2 = dataAnalysisImpl.getByteParam();
                        byte addType2 = dataAnalysisImpl.getByteParam();
                        String path2 = dataAnalysisImpl.getStringParam();
                        short port2 = dataAnalysisImpl.getShortParam();

                        System.out.println("analysisResult:id2:" + id2 + " type2:" + type2 + " v2:" + v2 + " user2:" + user2 + " addType2:" + addType2 + " path2:" + path2 + " port2:" + port2);


                        Map<String, Object> paramsMap = new HashMap<>();

                        Map<String, String> dataRequest = new HashMap<>();
                        // The id read from the command-2 reply becomes DeviceID in a
                        // GetDeviceStatus request.
                        dataRequest.put("DeviceID", id2);

                        paramsMap.put("action", "GetDeviceStatus");
                        paramsMap.put("data", dataRequest);

                        checkServerStatus(paramsMap);
                        break;
                    }
                }
            });

            dataAnalysisImpl.addDataToBuff(reBytes2, len);

            s.close();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing an already closed socket has no effect, so the finally block can close again
            // after the close above.
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps polling GetDeviceStatus until a response reports ONLINE; no deadline applies and
     * nothing is reported back beyond the console line.
     */
    private void checkServerStatus(Object paramsMap) {
        AWApi.getAPI().GetDeviceStatus(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(respose -> {
                    if (respose.getStatus() == 1 && "ONLINE".equals(respose.getData().getDeviceStatus())) {
                        System.out.println("server status is online");
                    } else {
                        // The sleep runs on the io thread chosen by observeOn, before the next
                        // request is made.
                        SystemClock.sleep(1000);
                        checkServerStatus(paramsMap);
                    }
                }, (throwable) -> {
                    SystemClock.sleep(1000);
                    checkServerStatus(paramsMap);
                });
    }
}
