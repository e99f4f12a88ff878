/*
 * Turns a parsed voice-recognition response into either a scene call or a remote-control key
 * press, and returns the text to show the user. intentProcess stores the current area in the
 * static mArea, then takes the scene path when the spoken text contains a scene title and the
 * service path otherwise. The service path reads the device name, location and control attribute
 * from the JSON, picks a type code, finds the area's first remote of that type and asks an
 * Xr*Control class for the key. A sent device key returns null, with the outcome arriving through
 * the callback; a scene call returns a confirmation at once and only logs the server reply.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.netlib.retrofit.utils.NetworkUtils;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.bean.SceneBean;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.BaseAreaCallback;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;
import com.renmeria.smartassistant.outsideremotelib.speech.internal.Location;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechProcess {
    private static final String TAG = "SpeechProcess";
    private String text;
    private BaseAreaCallback callback;
    /**
     * Area from the latest intentProcess call with a non-null response, read by control and
     * checkState; storing null here leads to the no-area reply.
     */
    private static AreaBean mArea;
    //    打开/启用 DVD、影碟机、投影仪、热水器的语句
    private static String openOpt = "(?:打?开[启始为]?|启[用动]|控制)[a-zA-Z \\u4e00-\\u9fa5]*?([dD][vV][dD]|影碟机|投影仪|热水器)";
    //    关闭/停用 DVD、影碟机、投影仪、热水器的语句
    private static String closeOpt = "(?:关[掉闭了]|停用?|取消|不要开|别开)[a-zA-Z \\u4e00-\\u9fa5]*?([dD][vV][dD]|影碟机|投影仪|热水器)";

    /**
     * Returns "" for a null response, otherwise a reply string, or null once a device key has been
     * sent and the progress bar shown; the scene list must be non-null because its size is read.
     */
    public static String intentProcess(final ProgressBar progressBar, Context mContext, JSONObject response, ArrayList<SceneBean> mSceneDatas, AreaBean area, final BaseAreaCallback callback) {
        String result = "";
        if (response == null) {
        } else {
            mArea = area;//当前的一个area
            try {
                Pattern openPt = Pattern.compile(openOpt);
                Matcher openMc = openPt.matcher(response.optString("text"));

                Pattern closePt = Pattern.compile(closeOpt);
                Matcher closeMc = closePt.matcher(response.optString("text"));
                // Scene titles take priority: text containing any scene title runs that scene even
                // when the response also names a device service.
                if (hasScene(response.optString("text"),mSceneDatas)){
                    result = control(mContext, response, mSceneDatas);
                }else {
                    // getString throws when "service" is absent, which sends the response to the
                    // scene path in the catch; with no title match that path gives "" or, for an
                    // empty list, the not-understood reply.
                    String service = response.getString("service");
                    result = control(progressBar, mContext, response, service,callback);
                }
            } catch (JSONException e) {
                Log.d(TAG, "no service");
                result = control(mContext, response, mSceneDatas);
            }
        }
        return result;
    }


    //判断语句中是否包含某个场景的名称
    private static boolean hasScene(String text, ArrayList<SceneBean> sceneList) {
        // An empty list gives false at once; a null text or title throws inside the loop, and the
        // caught exception also leaves the result false.
        if (sceneList.size() < 1) {
            return false;
        }
        boolean isMarch = false;
        try {
            for (SceneBean bean : sceneList) {
                if (text.contains(bean.getTitle())) {
                    isMarch = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMarch;
    }

    /**
     * Reads semantic.slots.location; a missing semantic or slots object is logged, and a missing
     * location returns a new Location with its fields untouched, so the result is never null.
     */
    private static Location getLoc(JSONObject response) {
        JSONObject location = null;
        try {
            location = response.getJSONObject("semantic").getJSONObject("slots").optJSONObject("location");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Location l = new Location();
        if (location != null) {
            l.region = location.optString("region");
            l.room = location.optString("room");
            l.zone = location.optString("zone");
            l.type = location.optString("type");
        }
        return l;
    }

    /**
     * Returns demand_semantic.deviceName, or "" when demand_semantic is absent or lacks
     * deviceName.
     */
    private static String getDeviceName(JSONObject response) {
        String name = "";
        try {
            name = response.getJSONObject("demand_semantic").optString("deviceName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * attr, attrType and attrValue must all be present in semantic.slots; a missing one is logged
     * and null is returned, which control turns into the recognition-error reply.
     */
    private static CtrAttr getAttr(JSONObject response) {
        try {
            JSONObject slots = response.getJSONObject("semantic").getJSONObject("slots");
            CtrAttr attr = new CtrAttr();
            attr.attr = slots.getString("attr");
            attr.type = slots.getString("attrType");
            attr.value = slots.getString("attrValue");
            // Only an object-form attrValue carries a direct field such as "+" or "-" for a
            // relative change; any other form leaves valueDirect empty.
            if (slots.optJSONObject("attrValue") == null) {
                attr.valueDirect = "";
            } else {
                attr.valueDirect = slots.optJSONObject("attrValue").optString("direct");
            }
            return attr;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the service to a device name and a dipType compared with RemoteControl.getType(). The
     * AIR, FAN, TV, VOICE, AP and HW services go to checkState for full key mapping; the others
     * fall through to the power-only path below. Example: "fan_smartHome" sets dipType 5, so
     * checkState uses the area's first remote of type 5.
     */
    private static String control(ProgressBar progressBar, Context mContext, JSONObject response, String service, BaseAreaCallback callback) {
        int dipType = 0;
        // The spoken name is kept only for curtain, light, switch, projector and DVD, and only
        // when non-empty; the other branches overwrite it.
        String device = getDeviceName(response);
        Location l = getLoc(response);
        CtrAttr attr = getAttr(response);
        if (attr == null) {
            return "识别错误，请重试";
        }
        if (SpeechContants.AIR_CONTROL.equals(service)) {
            device = "空调";
            dipType = 1;
            return checkState(progressBar, mContext, device, dipType, -1, attr,callback);
        } else if (SpeechContants.FAN_CONTROL.equals(service)) {
            device = "风扇";
            dipType = 5;
            return checkState(progressBar, mContext, device, dipType, -1, attr,callback);
        } else if (SpeechContants.TV_CONTROL.equals(service)) {
            device = "电视";
            dipType = 2;
            return checkState(progressBar, mContext, device, dipType, -1, attr,callback);
        } else if (SpeechContants.VOICE_CONTROL.equals(service)) {
            device = "功放";
            dipType = 9;
            return checkState(progressBar, mContext, device, dipType, -1, attr,callback);
        } else if (SpeechContants.AP_CONTROL.equals(service)) {
            device = "空气净化器";
            dipType = 6;
            return checkState(progressBar, mContext, device, dipType, -1, attr,callback);
        } else if (SpeechContants.CURTAIN_CONTROL.equals(service)) {
            // Curtain, light and switch leave dipType at 0, so they only match a remote whose type
            // is 0.
            if (TextUtils.isEmpty(device)) {
                device = "窗帘";
            }
        } else if (SpeechContants.LIGHT_CONTROL.equals(service)) {
            if (TextUtils.isEmpty(device)) {
                device = "电灯";
            }
        } else if (SpeechContants.POWER_CONTROL.equals(service)) {
            if (TextUtils.isEmpty(device)) {
                device = "开关";
            }
        } else if (SpeechContants.PJT_CONTROL.equals(service)) {
            dipType = 8;
            if (TextUtils.isEmpty(device)) {
                device = "投影仪";
            }
        } else if (SpeechContants.DVD_CONTROL.equals(service)) {
            dipType = 4;
            if (TextUtils.isEmpty(device)) {
                device = "DVD";
            }
        } else if (SpeechContants.HW_CONTROL.equals(service)) {
            device = "热水器";
            dipType = 10;
            return checkState(progressBar, mContext, device, dipType, -1, attr,callback);
        } else {
            return "抱歉，无法执行遥控指令";
        }

        //其余设备只支持开关指令
        if (mArea != null) {
           List<RemoteControl> listControl = mArea.getRemoteControl();
            RemoteControl control = new RemoteControl();
            String deviceState = "OFFLINE";
            int deviceId = -1;
            for (int i = 0; i < listControl.size(); i++) {
                if (dipType == listControl.get(i).getType()) {
                    control = listControl.get(i);
                    deviceId = control.getId();
                    deviceState = control.getDeviceStatus();
                    break;
                }
            }
            if (deviceId != -1) {
                // A matched remote with a null or empty status is reported as unbound; any status
                // other than "ONLINE" is reported as offline.
                if ("ONLINE".equals(deviceState)) {
                    String attrCtr = attr.attr;
                    String attr1 = attr.value;
                    //根据按键指令执行控制
                    if ("开关".equals(attrCtr)) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Sends key "1" whatever attr.value is, so on and off send the same key,
                        // then falls through to return null.
                        RemoteControlBiz.sendOrderBack(mContext, deviceId+"", "1",callback);
                    } else {
                        return "非常抱歉,指令待完善";
                    }
                } else {
                    return TextUtils.isEmpty(deviceState) ? device + "没有绑定场景控" : device + "绑定的场景控不在线，请检查";
                }
            } else {
                return "“" + mArea.getAreaName() + "”没有找到可执行的遥控";
            }
        } else {
            return "没有找到可执行的区域";
        }
    return null;
    }

    /**
     * 检测遥控状态，可以执行时发送对应的按键指令
     */
    private static String checkState(ProgressBar progressBar, Context mContext, String device, int dipType, int deviceId, CtrAttr attr, BaseAreaCallback callback) {
        // deviceId arrives as -1 and changes only when a remote of type dipType is found; the
        // matched RemoteControl is passed on because XrAirControl looks up its key sequence by
        // type and model.
        if (mArea != null) {
            List<RemoteControl> listControl = mArea.getRemoteControl();
            RemoteControl control = new RemoteControl();
            String deviceState = "OFFLINE";
            for (int i = 0; i < listControl.size(); i++) {
                if (dipType == listControl.get(i).getType()) {
                    control = listControl.get(i);
                    deviceId = control.getId();
                    deviceState = control.getDeviceStatus();
                    break;
                }
            }
            if (deviceId != -1) {
                if ("ONLINE".equals(deviceState)) {
                    String return_key = null;
                    // Only types 1, 5, 2, 9, 6 and 10 have a key mapper; any other dipType leaves
                    // return_key null and gets the not-yet-supported reply.
                    if (1 == dipType) {
                        return_key = XrAirControl.action(attr, control);
                    } else if (5 == dipType) {
                        return_key = XrFANControl.action(attr);
                    } else if (2 == dipType) {
                        return_key = XrTvControl.action(attr);
                    } else if (9 == dipType) {
                        return_key = XrVoiceControl.action(attr);
                    } else if (6 == dipType) {
                        return_key = XrAirClearControl.action(attr);
                    } else if (10 == dipType) {
                        return_key = XrHotWaterControl.action(attr);
                    }

                    if (TextUtils.isEmpty(return_key)) {
                        return "指令待完善";
                    } else {
                        // The device id is sent as a decimal string, and null is returned so no
                        // reply text is produced here.
                        progressBar.setVisibility(View.VISIBLE);
                        RemoteControlBiz.sendOrderBack(mContext, deviceId+"", return_key,callback);
                    }
                } else {
                    return TextUtils.isEmpty(deviceState) ? device + "没有绑定场景控" : device + "绑定的场景控不在线，请检查";
                }
            } else {
                return "“" + mArea.getAreaName() + "”没有找到可执行的遥控";
            }
        } else {
            return "没有找到可执行的区域";
        }
        return null;
    }

    /**
     * Runs the first scene whose title occurs in the text and returns a confirmation quoting the
     * whole spoken text, not just the title; an empty list gives the not-understood reply, a
     * non-empty list with no match gives "".
     */
    private static String control(Context mContext, JSONObject response, ArrayList<SceneBean> mSceneList) {
        String result = "";
        if (mSceneList.size() < 1) {
            result = "非常抱歉，未能明白您的指令";
        } else {
            boolean isMarch = false;
            try {
                String text = response.optString("text");
                for (SceneBean bean : mSceneList) {
                    if (text.contains(bean.getTitle())) {
                        isMarch = true;
                        result = text;
                        ctrScene(mContext, bean.getId());
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The confirmation does not wait for ctrScene's request, so it is returned even when
            // that call fails or is skipped offline.
            result = isMarch ? "已为您执行场景：" + result : "";
        }
        return result;
    }

    /**
     * Posts {action: CallSceneCmd, data: {SceneID: id as a string}} on an IO thread and handles
     * the reply on the main thread; with no network nothing is sent or logged.
     */
    private static void ctrScene(Context context, long idScene) {
        if (NetworkUtils.isNetworkConnected(context)) {
            Map<String, Object> paramData = new HashMap<>();
            paramData.put("SceneID", idScene + "");
            Map<String, Object> sceneParamMap = new HashMap<>();
            sceneParamMap.put("action", "CallSceneCmd");
            sceneParamMap.put("data", paramData);

            AWApi.getAPI().AddDevice(MyRequestBody.create(sceneParamMap))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                        @Override
                        public void onNext(WrapperRspEntity wrapperRspEntity) {
                            Log.e("SpeechProcess","节点2");
                            // Status 1 counts as success; either outcome is only logged and never
                            // reaches the user's reply.
                            if (1 == wrapperRspEntity.getStatus()) {
                                Log.i(TAG, "场景执行成功");
                            } else {
                                Log.i(TAG, "场景执行失败: ERR: " + wrapperRspEntity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.i(TAG, "场景执行失败" + e.getMessage());
                        }
                    });
        }
    }

}
