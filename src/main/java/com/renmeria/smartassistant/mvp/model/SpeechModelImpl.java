/*
 * Links the voice assistant to the AIUI speech SDK and to the app's backend. initAiuiService
 * registers the app id, reads the AIUI config asset on an IO thread and creates an agent that
 * reports back through onEvent. Once the agent connects, area, device and scene names fetched from
 * the backend are uploaded as dynamic entities. Result events are parsed into slots, turned into a
 * VoiceCtrlBean and posted to the server, and replies reach the presenter on the main thread. The
 * ambiguity flag and type carry a server's request for clarification over to the next parsed
 * utterance, which then goes to the VoiceSession endpoint instead.
 */
package com.renmeria.smartassistant.mvp.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.netlib.retrofit.utils.NetworkUtils;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.ErrorCode;
import com.renmeria.smartassistant.app.biz.AreaBiz;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.bean.SceneListBean;
import com.renmeria.smartassistant.bean.SceneRspBean;
import com.renmeria.smartassistant.bean.VoiceCtrlBean;
import com.renmeria.smartassistant.bean.VoiceCtrlRsp;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WrapperReqEntity;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.renmeria.smartassistant.mvp.presenter.SpeechPresenterImpl;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.FileUtil;
import com.renmeria.smartassistant.utils.SPUtils;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.iflytek.cloud.SpeechUtility;
import com.lordario.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both the MVP model and the AIUI listener, so agent events arrive in onEvent of the same
 * object whose fields they update.
 */
public class SpeechModelImpl implements SpeechContract.Model, AIUIListener {
    /**
     * Set by initAiuiService; the network, resource and toast calls below read it, so that method
     * must run first.
     */
    Context ctx;

    /**
     * Receives the user-facing results: recognized text through voiceToText and reply messages
     * through ctrlResutl.
     */
    SpeechPresenterImpl presenter;

    /**
     * Set when a control or session reply has status 3001 or 3002 and cleared after the next
     * parsed intent; while set, a result with rc 4 is sent to the VoiceSession endpoint instead of
     * showing the retry prompt.
     */
    private boolean ambiguity;

    /**
     * Null until the IO pipeline in initAiuiService has read the config and created it, so
     * sendMessage and the reset in onEvent need that pipeline to have finished.
     */
    AIUIAgent aiuiAgent;
    /**
     * Holds the init, record and parse subscriptions so onDestroy can cancel them together.
     */
    CompositeDisposable disposables;
    /**
     * Copied from data.type of the reply that set ambiguity and sent as the type field of the
     * follow-up session request.
     */
    private String ambiguityType;
    /**
     * Parameter string sent with both record messages; it fixes the audio sample rate at 16000.
     */
    private static final String audioParam = "sample_rate=16000,data_type=audio,pers_param={\"uid\":\"\"}";

    public SpeechModelImpl(SpeechPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        // Releases the agent first, then cancels pending subscriptions; both null checks let this
        // run even if initAiuiService never completed.
        if (aiuiAgent != null) {
            aiuiAgent.destroy();
        }
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * 初始化AIUI服务
     */
    public void initAiuiService(Context ctx) {
        // Stored before anything else because the asynchronous steps below and later callbacks
        // read it.
        this.ctx = ctx;
        disposables = new CompositeDisposable();
        // Replaces the process-wide RxJava error handler with one that discards each error it
        // receives, which affects every RxJava chain in the app, not just this class.
        RxJavaPlugins.setErrorHandler(throwable -> {
        });
        final String appid = ctx.getString(R.string.aiui_id);
        // Compares the id saved by an earlier run with the one in resources; on a first run or
        // after a change, the msc directory on external storage is removed and the new id saved,
        // so the check passes next time.
        if (!SPUtils.getString("aiui_id").equals(appid)) {
            //因为aiui的appid不一致,需要删除 msc目录
            FileUtil.delFile(new File(Environment.getExternalStorageDirectory(), "msc"));
            SLog.i("因为aiui的appid不一致,需要删除 msc目录");
            SPUtils.putString("aiui_id", appid);
        }
        // Registers the id synchronously on the calling thread; the pipeline below registers it
        // again on an IO thread before reading the config.
        SpeechUtility.createUtility(ctx, "appid=" + appid);
        disposables.add(Observable.just(appid)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    //先注册 appid
                    SpeechUtility.createUtility(ctx, "appid=" + s);
                    SLog.i("注册appid= " + s);
                    //读取配置文件
                    InputStream ins = ctx.getResources().getAssets().open("cfg/aiui_phone.cfg");
                    // The config is read into one buffer sized by available() and decoded with the
                    // platform default charset.
                    byte[] buffer = new byte[ins.available()];
                    ins.read(buffer);
                    ins.close();
                    return new String(buffer);
                }).subscribe(s1 -> {
                    // No observeOn is applied, so the agent is created on the IO thread, with this
                    // object as its listener.
                    aiuiAgent = AIUIAgent.createAgent(ctx, s1, SpeechModelImpl.this);
                    SLog.i("createAgent");
                    // Message 5 goes out before message 7, which the code marks as starting the
                    // service.
                    aiuiAgent.sendMessage(new AIUIMessage(5, 0, 0, null, null));
                    aiuiAgent.sendMessage(new AIUIMessage(7, 0, 0, "", null));//启动服务
                })
        );
    }

    /**
     * 向远端服务器获取 场景列表
     */
    private void getSceneList() {
        // Without a connection only a toast is shown; scenes stay unsynced until sendParamToAIUI
        // runs again.
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            Toast.makeText(ctx, "没有网络，获取场景列表失败", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> data = new HashMap<>();
            data.put("page", new Page(200, 1));
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("action", "ScenePage");
            paramsMap.put("data", data);
            AWApi.getAPI().ScenePage(MyRequestBody.create(paramsMap))
                    .compose(RxBus.subOnIO())
                    .subscribe(new RxJavaObserver<WrapperRspEntity<SceneListBean>>() {
                        @Override
                        public void onNext(WrapperRspEntity<SceneListBean> response) {
                            // Status 1 is treated as success; any other status is only logged.
                            if (1 == response.status) {
                                ArrayList<SceneRspBean> rspList = response.getData().getList();
                                if (rspList != null) {
                                    // Each scene becomes one JSON line; for scenes A and B the
                                    // text is {"sceneName":"A"}, a newline, {"sceneName":"B"},
                                    // with trim dropping the final newline.
                                    StringBuilder sb = new StringBuilder();
                                    for (SceneRspBean srb : rspList) {
                                        sb.append("{\"sceneName\":").append("\"").append(srb.getSceneName()).append("\"}").append("\n");
                                    }
                                    syncDynamicRes(sb.toString().trim(), "SKILLCTRL.dynamic_scene_name");
                                }
                            } else {
                                SLog.i("获取场景列表失败: ERR: " + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            SLog.i("获取场景列表失败" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * 同步到aiui动态实体
     *
     * @param str     负责描述动态实体，应该为多行文本，每行为一个字符串，表示一个词语或短语。
     * @param resName 同步的名字
     */
    private void syncDynamicRes(String str, String resName) {
        // Builds {"param":{"appid","id_name":"uid","res_name"},"data":<Base64 of str>} and sends
        // its UTF-8 bytes in message 13 with arg1 3; the app id here comes from R.string.app_id,
        // not the aiui_id resource used at init. Any failure is logged and swallowed, so callers
        // never see it.
        try {
            JSONObject sync = new JSONObject();
            JSONObject paramJson = new JSONObject();
            paramJson.put("appid", ctx.getString(R.string.app_id));
            paramJson.put("id_name", "uid");
            paramJson.put("res_name", resName);
            sync.put("param", paramJson);
            // NO_WRAP keeps the Base64 text free of line breaks, so the multi-line entity list
            // travels as one string value.
            sync.put("data", Base64.encodeToString(str.getBytes(), Base64.NO_WRAP));
            String params = sync.toString();

            byte[] bindData = params.getBytes("utf-8");

            // Goes through sendMessage, so the service is started first when the last reported
            // state is not 3.
            sendMessage(new AIUIMessage(13,
                    3, 0, "", bindData));
            SLog.i("同步动态实体: " + str);
        } catch (Exception e) {
            e.printStackTrace();
            SLog.e(e.toString());
        }
    }

    /**
     * Last state reported by the agent through event 3 (its arg1); it starts at 0, so the first
     * sendMessage always sends the start message before its payload.
     */
    private int aiuiState;

    /**
     * Sends message 7 first whenever the last reported state is not 3, then the payload; requires
     * aiuiAgent to have been created.
     */
    private void sendMessage(AIUIMessage message) {
        if (aiuiState != 3) {
            aiuiAgent.sendMessage(new AIUIMessage(7, 0, 0, "", null));//启动服务
        }
        aiuiAgent.sendMessage(message);
    }

    public void startRecord() {
        // Emits once and hands the send to an IO thread, so the caller is not blocked by the
        // agent.
        disposables.add(Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> sendMessage(new AIUIMessage(22, 0, 0, audioParam, null)))
        );
    }

    public void stopRecord() {
        // Same pattern as startRecord, with message 23 and the same audio parameters.
        disposables.add(Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    SLog.i("停止发送语音数据");
                    sendMessage(new AIUIMessage(23, 0, 0, audioParam, null));
                })
        );
    }

    /**
     * 向软件服务器发送语音命令,并获取结果
     */
    public void sendMsgToServer(VoiceCtrlBean vcb) {
        // Wraps the parsed command under action voiceControl; the reply is observed on the main
        // thread, so presenter calls run there.
        WrapperReqEntity<VoiceCtrlBean> body = new WrapperReqEntity<>();
        body.setAction("voiceControl");
        body.setData(vcb);
        AWApi.getAPI().sendVoiceCtrl(MyRequestBody.create(body))
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<VoiceCtrlRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<VoiceCtrlRsp> entity) {
                        // Status 1 passes the server message straight to the presenter.
                        if (entity.status == 1) {
                            presenter.ctrlResutl(entity.msg);
                        } else {//错误码处理
                            // 3001 and 3002 mark a reply that needs a follow-up; the flag and type
                            // are stored so the next utterance with rc 4 goes to
                            // sendAmbiguityMsgToServer.
                            if (entity.status == 3002 || entity.status == 3001) {
                                ambiguity = true;
                                ambiguityType = entity.data.type;
                            }

                            //错误码在本地有话术
                            String str = ErrorCode.getErrorMsg(entity.status);
                            // A local text for the status wins; an empty string from ErrorCode
                            // falls back to the server's msg.
                            if ("".equals(str)) {
                                str = entity.msg;
                            }
                            if (entity.data != null) {
                                StringBuilder sb = new StringBuilder(str);
                                // Candidate names are appended on a new line; a name_list of A and
                                // B adds "[A, B]" as formatted by Arrays.toString.
                                if (entity.data.name_list != null && entity.data.name_list.length != 0) {
                                    sb.append("\n").append(Arrays.toString(entity.data.name_list));
                                }
                                presenter.ctrlResutl(sb.toString());
                            } else {
                                presenter.ctrlResutl(str);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SLog.e(e.getMessage());
                        // Network or parsing failures show a fixed failure message instead of
                        // server text.
                        presenter.ctrlResutl("操作失败");
                    }
                });
    }

    /**
     * 上传语音参数到aiui动态实体
     * 上传设备名称，区域名称，场景名称
     */
    private void sendParamToAIUI() {
        // Each area adds an area line and each of its remote controls a deviceName line, so two
        // areas holding three devices in total give two area lines and three device lines, synced
        // as two separate resources.
        AreaBiz.loadHomeData(ctx, new RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
            @Override
            public void onNext(WrapperRspEntity<ArrayList<AreaBean>> wrapperRspEntity) {
                ArrayList<AreaBean> list = wrapperRspEntity.data;
                int len = list.size();
                StringBuilder json = new StringBuilder();
                StringBuilder areaJson = new StringBuilder();
                for (int i = 0; i < len; i++) {
                    areaJson.append("{\"area\":").append("\"").append(list.get(i).getAreaName()).append("\"}").append("\n");
                    List<RemoteControl> l = list.get(i).getRemoteControl();
                    for (int j = 0; j < l.size(); j++) {
                        String name = l.get(j).getTitle();
                        json.append("{\"deviceName\":").append("\"").append(name).append("\"}").append("\n");
                    }
                }
                syncDynamicRes(areaJson.toString().trim(), "SKILLCTRL.dynamic_area_name");
                syncDynamicRes(json.toString().trim(), "SKILLCTRL.dynamic_device_name");
            }
        });
        // Starts the scene fetch right away, without waiting for the home data, so the three
        // uploads may finish in any order.
        getSceneList();
    }

    /**
     * Runs on IO threads and reads only the first data entry and its first content entry; the
     * semantic result is the byte array stored in the event data under cnt_id, used only when
     * params.sub is nlp.
     */
    private void parseJson(AIUIEvent e) {
        disposables.add(Observable.just(e)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(aiuiEvent -> new JSONObject(aiuiEvent.info))
                .map(jo -> {
                    JSONObject data = jo.getJSONArray("data").getJSONObject(0);
                    JSONObject content = data.getJSONArray("content").getJSONObject(0);
                    if (content.has("cnt_id")) {
                        String cnt_id = content.getString("cnt_id");
                        String sub = data.getJSONObject("params").optString("sub");

                        if ("nlp".equals(sub)) {
                            //解析得到语义结果
                            return new JSONObject(new String(e.data.getByteArray(cnt_id), "utf-8"));
                        }
                    }
                    return null;
                })
                .map(jo -> {
                    String text = "";
                    if (null == jo) {
                    } else {
                        SLog.w(jo.toString());
                        JSONObject ret = jo.optJSONObject("intent");
                        if (null == ret) {
                        } else {
                            text = ret.optString("text");
                            String order = "";
                            String value = "";
                            String title = "";
                            String type = "";
                            String place = "";
                            boolean isAll = false;
                            // Only rc 0 reads slots; each slot's name picks the command field its
                            // value fills, and a later slot overwrites an earlier one of the same
                            // kind.
                            if (ret.has("rc") && ret.getInt("rc") == 0) {
                                JSONArray semantic = ret.optJSONArray("semantic");
                                if (null != semantic) {
                                    JSONObject semantic_0 = semantic.getJSONObject(0);
                                    SLog.i(semantic_0.toString());
                                    JSONArray ja = semantic_0.getJSONArray("slots");
                                    int len = ja.length();
                                    for (int i = 0; i < len; i++) {
                                        String name = ja.getJSONObject(i).optString("name");
                                        // Prefers normValue; with normValue empty and value 21 the
                                        // slot value is 21.
                                        String normValue = getValue(ja.getJSONObject(i).optString("normValue"), ja.getJSONObject(i).optString("value"));
                                        //名称 指控制指令
                                        if (isOption(name)) {
                                            order = normValue;
                                            //名称 指设备名称
                                        } else if (isDeviceName(name)) {
                                            title = normValue;
                                            //名称 指场景名称,先用type 传值
                                        } else if (isScene(name)) {
                                            // Scenes are flagged by type -1 with the scene name in
                                            // value; a Device slot later in the list would
                                            // overwrite type.
                                            type = "-1";
                                            value = normValue;
                                            //名称 指具体设备
                                        } else if (isDevice(name)) {
                                            // Type is the number from getDeviceType as text; an
                                            // unknown device gives 0.
                                            type = "" + getDeviceType(normValue);
                                            //类型 建筑物
                                        } else if (isPlace(name)) {
                                            place = normValue;
                                            //名称 指控制温度的值 比如: 21度, 考虑 只说 数字
                                        } else if (isTempValue(name)) {
                                            value = normValue;
                                            // TempValue sets the order only when none is set yet;
                                            // an Option slot after it still replaces
                                            // SetTemperature, so slots TempValue 21 then Option X
                                            // give order X and value 21.
                                            if (order.isEmpty()) {
                                                order = "SetTemperature";
                                            }
                                        } else if (isCtrlAll(name)) {
                                            isAll = true;
                                        }
                                    }
                                }
                                //发送命令
                                if (!text.isEmpty()) {
                                    // Commands are sent only when the intent has text; the other
                                    // fields may still be empty.
                                    sendMsgToServer(new VoiceCtrlBean(order, type, place, value, text, title, isAll));
                                }
                            } else if (ret.getInt("rc") == 4) {
                                // With rc 4 a pending clarification is continued; otherwise the
                                // retry prompt is shown on the main thread after a 100 ms delay.
                                if (ambiguity) {
                                    sendAmbiguityMsgToServer(text);
                                } else {
                                    disposables.add(Observable.just("")
                                            .delay(100, TimeUnit.MILLISECONDS)
                                            .compose(RxBus.subOnMain())
                                            .subscribe(s -> presenter.ctrlResutl("未能识别您说的什么，请参考提示重试"))
                                    );
                                }
                            }
                            // Cleared after each intent, so a clarification request set by a reply
                            // applies only to the next intent parsed after it arrives.
                            ambiguity = false;
                        }
                    }
                    // The text is returned even when no command was sent, so the recognized words
                    // still reach the presenter.
                    return text;
                })
                .compose(RxBus.subOnMain())
                .subscribe(text -> {
                    // Empty text, including the case with no intent object, shows nothing.
                    if (!TextUtils.isEmpty(text)) {
                        presenter.voiceToText(text);
                    }
                })
        );
    }

    private String getValue(String norm, String value) {
        // Returns norm unless it is null or empty, in which case value is used.
        return !TextUtils.isEmpty(norm) ? norm : value;
    }

    /**
     * 如果是对话式响应，调用该方法以获取结果
     */
    private void sendAmbiguityMsgToServer(String text) {
        // Sends the utterance as both text and value, with the stored ambiguityType, under action
        // VoiceSession; the reply is handled like sendMsgToServer's, including setting ambiguity
        // again for 3001 or 3002, but errors go only to RxJavaObserver's onError.
        RequestBody body = new RequestBuilder("VoiceSession")
                .putData("text", text)
                .putData("type", ambiguityType)
                .putData("value", text)
                .build();
        AWApi.getAPI()
                .voiceSession(body)
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<VoiceCtrlRsp>>() {
                               @Override
                               public void onNext(WrapperRspEntity<VoiceCtrlRsp> entity) {
                                   if (entity.status == 1) {
                                       presenter.ctrlResutl(entity.msg);
                                   } else {//错误码处理
                                       if (entity.status == 3002 || entity.status == 3001) {
                                           ambiguity = true;
                                           ambiguityType = entity.data.type;
                                       }

                                       //错误码在本地有话术
                                       String str = ErrorCode.getErrorMsg(entity.status);
                                       if ("".equals(str)) {
                                           str = entity.msg;
                                       }
                                       if (entity.data != null) {
                                           StringBuilder sb = new StringBuilder(str);
                                           if (entity.data.name_list != null && entity.data.name_list.length != 0) {
                                               sb.append("\n").append(Arrays.toString(entity.data.name_list));
                                           }
                                           presenter.ctrlResutl(sb.toString());
                                       } else {
                                           presenter.ctrlResutl(str);
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }

                );

    }

    private boolean isOption(String option) {
        // The is* checks compare slot names exactly and case-sensitively; a null name matches none
        // of them.
        return TextUtils.equals(option, "Option");
    }

    private boolean isPlace(String place) {
        return TextUtils.equals(place, "area");
    }

    private boolean isTempValue(String temp) {
        return TextUtils.equals(temp, "TempValue");
    }

    private boolean isScene(String s) {
        return TextUtils.equals(s, "scene");
    }

    private boolean isDeviceName(String s) {
        return TextUtils.equals(s, "DeviceName");
    }

    private boolean isDevice(String dev) {
        return TextUtils.equals(dev, "Device");
    }

    private boolean isCtrlAll(String AllDeviceAction){
        return TextUtils.equals(AllDeviceAction, "AllDeviceAction");
    }

    private int getDeviceType(String dev) {
        // Maps a spoken device word to a numeric device type; synonyms share a number, e.g. 风扇 and
        // 电风扇 both give 5, and unknown words give 0.
        int i = 0;
        switch (dev) {
            case "电视":
                i = 2;
                break;
            case "电视机顶盒":
                i = 3;
                break;
            case "DVD":
                i = 4;
                break;
            case "风扇":
            case "电风扇":
                i = 5;
                break;
            case "空调":
                i = 1;
                break;
            case "空气净化器":
                i = 6;
                break;
            case "电视盒子":
                i = 7;
                break;
            case "投影仪":
                i = 8;
                break;
            case "音箱":
            case "音响":
            case "功放":
                i = 9;
                break;
            case "热水器":
                i = 10;
                break;
            default:
                break;
        }
        return i;
    }

    @Override
    public void onEvent(AIUIEvent e) {
        // Event types are matched by number; the log text in each case names the matching
        // AIUIConstant.
        switch (e.eventType) {
            case 1:
                // Result events are parsed asynchronously, so this callback returns at once.
                parseJson(e);
                break;
            case 2:
                SLog.i("AIUIConstant.EVENT_ERROR, 需要重置aiui服务");
                // After an error, as its log says, the service needs a reset; messages 4 and 8 are
                // sent directly, skipping the state check in sendMessage.
                aiuiAgent.sendMessage(new AIUIMessage(4, 0, 0, null, null));
                aiuiAgent.sendMessage(new AIUIMessage(8, 0, 0, null, null));
                break;
            case 3:  // 状态事件
                SLog.i("AIUIConstant.EVENT_STATE aiui state: " + e.arg1);
                // Kept for sendMessage, which starts the service whenever this is not 3.
                aiuiState = e.arg1;
                break;
            case 4:
                SLog.i("AIUIConstant.EVENT_WAKEUP");
                break;
            case 5:
                SLog.i(" AIUIConstant.EVENT_SLEEP");
                break;
            case 7:
                SLog.i("AIUIConstant.EVENT_BIND_SUCCESS");
                break;
            case 8: {
                // The sid is recorded only when sync_dtype is 3, for either value of arg2, and is
                // logged together with arg2.
                int dtype = e.data.getInt("sync_dtype");
                String mSyncSid = "";
                if (0 == e.arg2) {
                    //如果是上传用户个性数据，需要记录sid
                    if (3 == dtype) {
                        mSyncSid = e.data.getString("sid");
                    }
                } else {
                    if (3 == dtype) {
                        mSyncSid = e.data.getString("sid");
                    }
                }

                SLog.i("AIUIConstant.EVENT_CMD_RETURN 同步资源结果 e.arg2: %d ,syncSid: %s", e.arg2, mSyncSid);
                break;
            }
            case 9:
                SLog.i("AIUIConstant.EVENT_AUDIO");
                break;
            case 10:
                SLog.i("AIUIConstant.EVENT_PRE_SLEEP 即将休眠");
                break;
            case 11:
                SLog.i("AIUIConstant.EVENT_START_RECORD 开始录制");
                break;
            case 12:
                SLog.i( "AIUIConstant.EVENT_STOP_RECORD 停止录制");
                break;
            case 1000:
                SLog.i( "AIUIConstant.EVENT_CAE_PLAIN_TEXT");
                break;
            case 1001:
                SLog.i( "AIUIConstant.EVENT_PUSH_MESSAGE");
                break;
            case 13:
                SLog.i( "AIUIConstant.EVENT_CONNECTED_TO_SERVER 连接上AIUI服务器");
                // Each connection to the server triggers a fresh upload of area, device and scene
                // names, so they are synced again after a reconnect.
                sendParamToAIUI();
                break;
            case 14:
                SLog.i( "AIUIConstant.EVENT_SERVER_DISCONNECTED 断开AIUI服务器");
                break;
            default:
                break;
        }
    }
}
