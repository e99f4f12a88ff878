/*
 * Background service that keeps one OkHttp WebSocket open to the address from GlobalAddress and
 * exchanges JSON command messages over it. init connects, and when the socket opens a Login
 * message is sent. The first reply with status 1 marks the session logged in and starts a ping
 * every five seconds. EventBus subscribers trigger device binding plus a networking scan, or close
 * the socket, and successful Networking replies are parsed and reposted on EventBus. The isLogin
 * flag is shared by the listener callbacks and the heartbeat: a close or failure clears it, which
 * stops the heartbeat on its next tick.
 */
package com.renmeria.smartassistant.websocket;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.renmeria.smartassistant.di.module.entity.WrapperRspEntityTest;
import com.renmeria.smartassistant.global.GlobalAddress;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.websocket.bean.RequestDataBean;
import com.google.gson.Gson;
import com.jess.arms.base.BaseService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DeviceCtlService extends BaseService {
    private final static String TAG = "DeviceCtlService";
    public static final String ACTION_NETWORKING = "Networking";

    /**
     * Set by connect. Every send method writes to whichever socket is current, so connect must run
     * before any of them.
     */
    WebSocket webSocket;
    OkHttpClient okHttpClient = new OkHttpClient();
    NetListener netListener;
    Request request;
    /**
     * Set on the first reply with status 1 and cleared by onClosed and onFailure. It gates both
     * the login in onOpen and the heartbeat sends.
     */
    boolean isLogin = false;
    Disposable heartBeatSubscribe;
    String heartBeatStr = "";


    public DeviceCtlService() {
        Map<String,Object> map = new HashMap<>();
        map.put("action", "Ping");
        // Built once, as a JSON object whose only field is action set to Ping, and reused on every
        // heartbeat tick.
        heartBeatStr = new Gson().toJson(map);
        count = 0;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
    int count;
    @Override
    public void init() {
        connect();
    }
    @Subscriber(tag="scan_sub_device")
    private void scanSubdevice( String deviceID){
        // Sends BindingDevice and then Networking for the same id. OkHttp queues WebSocket
        // messages in the order they are sent.
        resetDevice(deviceID);
        Networking(deviceID);
    }


    @Subscriber(tag="socket_close")
    private void close(int a){
        Log.e(TAG, "关闭socket");
        // cancel drops the connection at once, without a close handshake, and discards any queued
        // messages.
        webSocket.cancel();
    }


    public void connect() {
        netListener = new NetListener();
        // The URL is the configured address plus ":" plus the port. The listener receives all
        // callbacks for this socket.
        request = new Request.Builder().url(GlobalAddress.getWebSocketAddress()+":"+GlobalAddress.getWebSocketPort()).method("GET", null).build();
        webSocket = okHttpClient.newWebSocket(request,netListener);

    }

    public void sendData() {
        RequestDataBean dataBean = new RequestDataBean();
        dataBean.setAction("GetData");
        RequestDataBean.DataBean data = new RequestDataBean.DataBean();
        RequestDataBean.DataBean.KeyBean keyBean = new RequestDataBean.DataBean.KeyBean();
        data.setKey(keyBean);
        dataBean.setData(data);
        // Sends a GetData request whose data carries a freshly created KeyBean with nothing set on
        // it.
        webSocket.send(new Gson().toJson(dataBean));
    }













    /**
     * Sends Login with uid taken from the token argument and a fixed DeviceID. The reply's status
     * field is what sets isLogin in onMessage.
     */
    public void login(String token) {
        Log.d(TAG, "login()");
        Map<String,Object>  map = new HashMap<>();
        map.put("action", "Login");

        Map<String,String> data = new HashMap<>();
        data.put("uid",token);
        data.put("DeviceID","0084c2e4f77ae0");//网关的mac地址
        map.put("data", data);

        Gson gson= new Gson();
        webSocket.send(gson.toJson(map));
    }
    public void Networking(String deviceID) {
        Log.e(TAG, "开始扫描子设备 deviceId="+deviceID);
        Map<String,Object>  map = new HashMap<>();
        map.put("action", "Networking");

        Map<String,String> data = new HashMap<>();
        data.put("DeviceID",deviceID);//网关的mac地址
        map.put("data", data);

        Gson gson= new Gson();
        webSocket.send(gson.toJson(map));
    }
    /**
     * Sends the same Networking payload as Networking, using the argument as DeviceID, but without
     * logging.
     */
    public void scanUsefulDevice(String token) {
        Map<String,Object>  map = new HashMap<>();
        map.put("action", "Networking");

        Map<String,String> data = new HashMap<>();
        data.put("DeviceID",token);//网关的mac地址
        map.put("data", data);

        Gson gson= new Gson();
        webSocket.send(gson.toJson(map));
    }
    public void heartBeatPackage() {
        // interval(0, 5) fires immediately and then every five seconds on an RxJava background
        // scheduler. Once isLogin is false, the next tick disposes this subscription, so a later
        // login starts a fresh timer.
        heartBeatSubscribe = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    if(  isLogin){
                        Log.d(TAG, "heartBeatPackage: ");
                        webSocket.send(heartBeatStr);
                    }else {
                        // The null check matters because the first tick at time zero can run
                        // before the returned Disposable has been assigned to the field.
                        if (heartBeatSubscribe!=null&&!heartBeatSubscribe.isDisposed()){
                            heartBeatSubscribe.dispose();
                        }
                    }
                }, Throwable::printStackTrace);
    }
    public void resetDevice(String deviceID) {
        Map<String,Object>  map = new HashMap<>();
        map.put("action", "BindingDevice");

        Map<String,String> data = new HashMap<>();
        data.put("DeviceID",deviceID);//网关的mac地址
        map.put("data", data);

        Gson gson= new Gson();
        webSocket.send(gson.toJson(map));
    }
    class  NetListener extends WebSocketListener{
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d(TAG, "onOpen() called with: webSocket = [" + webSocket + "], response = [" + response + "]");
            // Logs in as the signed-in user, and only if no status 1 reply has been seen yet.
            if(!isLogin){
                login(SPUtils.getString("username"));
            }
        }



        @Override
        public void onMessage(WebSocket webSocket, String text) {
            Log.d(TAG, "onMessage: "+text);
            if(!StringUtils.isEmpty(text)){
                try {
                    JSONObject object = new JSONObject(text);
                    Request request = webSocket.request();
                    RequestBody body = request.body();
                    if(body!=null)
                    {
                        String requestBodyContent = body.toString();
                        Log.d(TAG, "requestBodyContent: " + requestBodyContent);
                    }
                    // A reply without status, action or code makes getInt or getString throw
                    // JSONException. The catch below absorbs it, so any later checks are skipped.
                    if(object.getInt("status")==1){
                        // Only the first status 1 reply starts the heartbeat, which keeps a single
                        // timer running per login.
                        if(!isLogin){
                            isLogin= true;
                            heartBeatPackage();
                        }
                    }
                    Log.d(TAG, "action = " + object.getString("action"));
                    if(ACTION_NETWORKING.equals(object.getString("action") ) ){// 扫描到子设备，通知UI刷新

                        // Only a Success code is forwarded. The whole trimmed text is deserialised
                        // into WrapperRspEntityTest and posted under the Networking tag.
                        if(object.getString("code").equals("Success")) {
                            Gson gson = new Gson();
                            WrapperRspEntityTest netWorking_ = gson.fromJson(text.trim(), WrapperRspEntityTest.class);
                            EventBus.getDefault().post(netWorking_,"Networking");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }


        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            Log.d(TAG, "onMessage() called with: webSocket = [" + webSocket + "], bytes = [" + bytes + "]");
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            Log.d(TAG, "onClosing() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
              // Clearing the flag stops the heartbeat on its next tick and lets onOpen log in
              // again on a new connection.
              isLogin = false;
            Log.d(TAG, "onClosed() called with: webSocket = [" + webSocket + "], code = [" + code + "], reason = [" + reason + "]");
        }


        @Override
        public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
            Log.d(TAG, "onFailure() called with: webSocket = [" + webSocket + "], t = [" + t + "], response = [" + response + "]");
            // A failure clears the flag the same way a normal close does.
            isLogin = false;
        }
    };



}
