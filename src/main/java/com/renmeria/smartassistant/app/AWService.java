/*
 * Keeps the app's websocket session with the server alive and routes its messages, driven by RxBus
 * events. init subscribes to incoming messages, disconnect notices, HTTP login events and
 * device-binding requests. An HTTP login event sends a websocket Login carrying the stored
 * username. The server's Login reply starts a five-second heartbeat and triggers binding, which
 * fetches the device list over HTTP and sends its IDs over the websocket. The flags isLoginHttp
 * and isLoginWebSocket and the client field are shared by all these callbacks: the heartbeat reads
 * them to ping, re-login or close, and a disconnect notice clears the client so the next login
 * builds a new one.
 */
package com.renmeria.smartassistant.app;

import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWPageWapper;
import com.renmeria.smartassistant.awbean.AWPushDevStatus;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntityTest;
import com.renmeria.smartassistant.global.GlobalAddress;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.net.WebSocketClient;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.SPUtils;
import com.renmeria.smartassistant.utils.serverdataconvert.devicestate.DeviceStateCache;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.jess.arms.base.BaseService;
import com.lordario.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AWService extends BaseService {
    public static final String ACTION_NETWORKING = "Networking";
    public static final String LOGIN = "Login";
    /**
     * True only after the server answers a websocket Login with status 1; a disconnect notice
     * resets it.
     */
    private boolean isLoginWebSocket;
    /**
     * Mirrors the last AWEvent.Login received; while false, the heartbeat closes an open websocket
     * instead of pinging.
     */
    private boolean isLoginHttp;
    /**
     * Guards sendHeartBeat so that repeated Login replies start only one interval timer.
     */
    private boolean isInitHeartBeat;
    private boolean isBindSubscribed;
    private Disposable recvWebsocketDisposable;
    private WebSocketClient client;
    private ArrayList<AWDevice> devices;
    /**
     * Built once and reused for every device-list request, with page defaults and with pid and
     * type set to -1.
     */
    private RequestBody body = new RequestBuilder("DevicePageV2").putPage()
            .putData("pid",-1).putData("type",-1).build();
    private String heartBeatStr = new RequestBuilder("Ping").toString();
    private Gson g = new Gson();
    @Override
    public void init() {
        recvWebSocketMessage();
        listenerWebSocketStatus();
        loginWebSocket();
        bindDevToServer();
    }


    /**
     * 这个方法有点问题，当登陆的成功之后，没法取消心跳
     */
    private synchronized void sendHeartBeat(){
        if(!isInitHeartBeat){
            isInitHeartBeat = true;
            // Each tick picks one of three cases: logged in on both sides sends the prebuilt Ping;
            // logged in over HTTP only retries login(); not logged in over HTTP closes the
            // websocket if it is up.
            Disposable d = Observable.interval(5, TimeUnit.SECONDS)
                    .compose(RxBus.subOnIO())
                    .subscribe(aLong -> {
                        if (isLoginHttp) {
                            if (isLoginWebSocket) {
                                if (client != null) {
                                    client.send(heartBeatStr);
                                }
                            } else {
                                SLog.i("利用心跳重连。");
                                // After a disconnect the client is null, so login() builds a fresh
                                // WebSocketClient here before sending Login.
                                login();
                            }
                        } else {
                            if (isLoginWebSocket && client != null) {
                                client.close();
                            }
                        }
                    });
            addDispose(d);
        }
    }


    /**
     * 登陆后，就连接websocket
     */
    private void loginWebSocket(){
        Disposable d = RxBus.get().toObservable(AWEvent.Login.class)
                .compose(RxBus.subOnIO())
                .subscribe(new Consumer<AWEvent.Login>() {
                    @Override
                    public void accept(AWEvent.Login login) throws Exception {
                        // Recorded before login() runs, because login() sends nothing unless
                        // isLoginHttp is true.
                        isLoginHttp = login.isLogined;
                        login();
                    }
                });
        addDispose(d);
    }

    private synchronized void login(){
        if(isLoginHttp){
            SLog.i("login to websocket ");
            // An existing client is reused; a new one is made only on first login or after
            // listenerWebSocketStatus has cleared the field.
            if(client == null){
                client = new WebSocketClient(GlobalAddress.getWebSocketAddress()+":"+GlobalAddress.getWebSocketPort());
            }
            // The server's reply to this message arrives with action Login and is handled in
            // recvWebSocketMessage.
            String str = new RequestBuilder(LOGIN)
                    .putData("uid", SPUtils.getString("username")).toString();
            client.send(str);
        }
    }


    /**
     * 通过rxbus，拿到绑定设备的消息。
     * 然后，去访问http接口，
     * 拿到设备列表。
     */
    private void bindDevToServer(){
        // One subscriber serves every BindDevToServer event.
        if (isBindSubscribed) {
            return;
        }
        isBindSubscribed = true;
        // flatMap issues one getDeviceList request per event, and onErrorResumeNext turns a failed
        // request into an empty result, so the outer subscription keeps listening for later
        // events.
        Disposable d = RxBus.get().toObservable(AWEvent.BindDevToServer.class)
                .flatMap(bindDevToServer ->AWApi.getAPI().getDeviceList(body)
                        .compose(RxBus.subOnIO())
                        .onErrorResumeNext(Observable.empty()))
                        .subscribe(entity -> {
                            if (entity.isOk()) {
                                // For devices with IDs 12 and 34 the builder reads "12,34," and
                                // ends as "12,34"; an empty list sends an empty DeviceID.
                                final StringBuilder sb = new StringBuilder();
                                devices = (ArrayList) ((AWPageWapper) entity.data).list;
                                for (AWDevice device : devices) {
                                    sb.append(device.deviceId).append(",");
                                }
                                //去掉最后一个，
                                if (sb.length() > 0) {
                                    sb.deleteCharAt(sb.lastIndexOf(","));
                                }
                                String str = new RequestBuilder("BindingDevice")
                                        .putData("DeviceID", sb.toString()).toString();
                                // While the websocket is down the binding message is dropped; the
                                // next Login reply fires the bind event again.
                                if (client != null) {
                                    SLog.e("绑定主机到websocket服务器");
                                    client.send(str);
                                }
                            }
                        });
        addDispose(d);
    }

    /**
     * EventBus delivers IDs posted with tag scan_sub_device here. The request goes out only while
     * a client exists, and the reply comes back as a Networking message.
     */
    @Subscriber(tag = "scan_sub_device")
    private void scanSubDev(String id){
        if(client != null){
            String str = new RequestBuilder(ACTION_NETWORKING).putData("DeviceID",id).toString();
            client.send(str);
        }
    }


    /**
     * 处理接收到的websocket消息
     */
    private void recvWebSocketMessage(){
       recvWebsocketDisposable = RxBus.get().toObservable(AWEvent.WebSocketMsg.class)
                .compose(RxBus.subOnIO())
                .subscribe(webSocketMsg -> {
                    String json = webSocketMsg.msg;
                    JSONObject jo;
                    // Malformed JSON is logged and that message is skipped, without ending the
                    // subscription.
                    try {
                        jo = new JSONObject(json);
                    } catch (Exception e) {
                        SLog.w(e.toString());
                        return;
                    }
                    // optString and optInt return "" and 0 for missing keys, so the comparisons
                    // below never see null.
                    String action = jo.optString("action");
                    int status = jo.optInt("status");
                    if(!action.equals("Ping")){
                        SLog.i("websocket >> "+json);
                    }
                    // sendHeartBeat and bindDevToServer are both guarded, so repeated Login
                    // replies start neither a second timer nor a second bind subscription, but
                    // each reply still posts a new bind event.
                    if (action.equals("Login")) {
                        sendHeartBeat();
                        bindDevToServer();
                        RxBus.get().send(new AWEvent.BindDevToServer());
                        // Any status other than 1 leaves isLoginWebSocket false, so the heartbeat
                        // keeps resending Login.
                        isLoginWebSocket = status == 1;
                    }else if(action.equals("BindingDevice")){

                    }else if (action.equals(ACTION_NETWORKING)){
                        // Only successful Networking replies are parsed into WrapperRspEntityTest
                        // and reposted under the Networking tag; others are ignored.
                        if(jo.optString("code").equals("Success")){
                            Gson g = new Gson();
                            WrapperRspEntityTest wrapperRspEntity =  g.fromJson(json.trim(),WrapperRspEntityTest.class);
                            EventBus.getDefault().post(wrapperRspEntity,ACTION_NETWORKING);
                        }
                    }else if(action.equals("Status")){
                        if(status == 1){
                            try {
                                // Parse and cache errors are caught here so that one bad status
                                // push does not end the message subscription; each updated
                                // sub-device is posted with tag update_sub_dev.
                                AWPushDevStatus devStatus = g.fromJson(json,AWPushDevStatus.class);
                                DeviceStateCache.getInstance().updateWebSocketSubState(devStatus)
                                        .subscribe(subDevice -> EventBus.getDefault().post(subDevice,"update_sub_dev"),
                                                RxGenericOnError::printError);
                            }catch (Exception e){
                                ThrowableExtension.printStackTrace(e);
                                SLog.w(e.toString());
                            }
                        }
                    }
                }, throwable -> ThrowableExtension.printStackTrace(throwable));
       addDispose(recvWebsocketDisposable);
    }

    private void listenerWebSocketStatus(){
        Disposable d = RxBus.get().toObservable(AWEvent.WebSocketStatus.class)
                .filter(webSocketStatus -> webSocketStatus.status == 0)
                .subscribe(new Consumer<AWEvent.WebSocketStatus>() {
                    @Override
                    public void accept(AWEvent.WebSocketStatus webSocketStatus) throws Exception {
                        // With the client cleared, every send path skips until login() makes a new
                        // one.
                        isLoginWebSocket = false;
                        client = null;
                        SLog.i("websocket 断开了。");
                    }
                });
        addDispose(d);
    }

}
