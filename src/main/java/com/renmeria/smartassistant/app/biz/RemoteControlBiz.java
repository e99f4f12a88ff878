/*
 * Static helpers that build remote-control requests, send them through AWApi and pass the reply
 * on. Each request is a nested map that holds an action name and a data map, handed to
 * MyRequestBody.create to form the body. Most methods check the reply's status, treat 1 as success
 * and turn any other value into an error for the caller's observer or callback. The others return
 * the Observable or give the caller's observer every reply. All sendOrder overloads reuse the
 * Observable-returning one, and a successful delete also posts an update event on RxBus.
 */
package com.renmeria.smartassistant.app.biz;

import android.content.Context;
import android.util.Log;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.BaseAreaCallback;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RemoteControlBiz {
    private static final String TAG = "RemoteControlBiz";

    /**
     * Deletes by sending action DelRemoteControl with data {Ids: id}. The id string is sent
     * exactly as given; the context parameter is not read.
     */
    public static void deleteRemoteControl(Context context, String id, final RxJavaObserver<WrapperRspEntity<Object>> callback) {
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("Ids", id);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "DelRemoteControl");
        paramsMap.put("data", datas);

        AWApi.getAPI().sendOrder(MyRequestBody.create(paramsMap))
                .compose(RxBus.<WrapperRspEntity<Object>>subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> response) {
                        // Status 1 is the only success value. Before the caller hears of it, an
                        // AWEvent.UpdateData is posted so other RxBus listeners can react to the
                        // change.
                        if (1 == response.getStatus()) {
                            RxBus.get().send(new AWEvent.UpdateData());
                            callback.onNext(response);
                        } else {
                            // A non-1 status becomes an error whose message joins code and msg.
                            // For example, code 3 with msg "busy" gives "code:3; device:busy".
                            callback.onError((new Throwable("code:" + response.getCode() + "; device:" + response.getMsg())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures reach the caller unchanged, so the original exception
                        // is kept.
                        callback.onError(e);
                    }
                });
    }

    /**
     * 编辑遥控按钮
     *
     * @param context
     * @param remoteControlId
     * @param place_id
     * @param title
     * @param type
     * @param model
     */
    public static void editRemoteControl(final Context context, String remoteControlId, int place_id, String device_id,
                                         String title, int type, int model, final RxJavaObserver<WrapperRspEntity<Object>> callback) {
        // Builds the Item payload. img is always an empty string and nothing is checked, so a null
        // title or device_id goes into the map as null.
        Map<String, Object> items = new HashMap<String, Object>();
        items.put("type", type);
        items.put("model", model);
        items.put("title", title);
        items.put("img", "");
        items.put("place_id", place_id);
        items.put("device_id", device_id);

        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("id", remoteControlId);
        datas.put("Item", items);

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "EditRemoteControl");
        paramsMap.put("data", datas);

        AWApi.getAPI().sendOrder(MyRequestBody.create(paramsMap))
                .compose(RxBus.<WrapperRspEntity<Object>>subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> response) {
                        if (1 == response.getStatus()) {
                            callback.onNext(response);
                        } else {
                            // Only the server msg is kept on this path; the code is dropped,
                            // unlike the delete path.
                            callback.onError(new Throwable(response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport failure is replaced by a fixed message, so the caller
                        // never sees the original exception.
                        callback.onError(new Throwable("网络异常"));
                    }
                });

    }

    /**
     * 编辑遥控按钮方法
     *
     * @param context
     */
    public static void editRemoteControl(final Context context, String remoteControlId, int place_id, Lifecycleable lifecycleable, String device_id,
                                         String title, int type, int model, List<RemoteKeyDetailResultBean.KeyListBean> key_list, RxJavaObserver<WrapperRspEntity<Object>> callback) {
        // Builds the same request as the overload above plus an optional key_list. The reply is
        // not status-checked here, so the caller's observer gets every reply, non-1 statuses
        // included, and must read getStatus itself.
        Map<String, Object> items = new HashMap<String, Object>();
        items.put("type", type);
        items.put("model", model);
        items.put("title", title);
        items.put("img", "");
        items.put("place_id", place_id);
        items.put("device_id", device_id);
        // key_list is left out entirely when it is null or empty, so this method never sends an
        // empty list.
        if (key_list != null && key_list.size() > 0) {
            items.put("key_list", key_list);
        }

        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("id", remoteControlId);
        datas.put("Item", items);

        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "EditRemoteControl");
        paramsMap.put("data", datas);

        // The request runs on the io scheduler and is bound to lifecycleable, so it is disposed
        // with that owner. Results arrive on the Android main thread.
        AWApi.getAPI().sendOrder(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends a key bound to iView's lifecycle and returns nothing. Success is only logged, while a
     * non-1 status shows the server msg as a toast and a transport failure shows a fixed toast.
     */
    public static void sendOrder(final Context context, String cid, String key, IView iView) {
        sendOrder(cid, key).compose(RxLifecycleUtils.bindToLifecycle(iView)).subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {

            @Override
            public void onNext(WrapperRspEntity<Object> response) {
                if (1 == response.getStatus()) {
                    Log.e("TAG", "发送遥控指令成功");
                } else {
                    ToastUtill.showToast(context, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtill.showToast(context, "操作失败");
            }
        });
    }

    /**
     * Shared by every sendOrder variant: puts cid and key into a RequestBuilder for action
     * sendOrder and applies subOnMain. Nothing is sent until someone subscribes.
     */
    public static Observable<WrapperRspEntity<Object>> sendOrder(String cid, String key) {
        RequestBody body = new RequestBuilder("sendOrder").putData("cid", cid).putData("key", key).build();
        return AWApi.getAPI().sendOrder(body)
                .compose(RxBus.<WrapperRspEntity<Object>>subOnMain());
    }

    /**
     * 发送遥控指令方法
     *
     * @param context
     * @param cid
     * @param key
     * @param lifecycleable
     */
    public static void sendOrder(final Context context, String cid, String key, Lifecycleable lifecycleable) {
        // Behaves like the IView overload but binds the call through a Lifecycleable instead.
        sendOrder(cid, key).compose(RxLifecycleUtils.bindToLifecycle(lifecycleable)).subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {

            @Override
            public void onNext(WrapperRspEntity<Object> response) {
                if (1 == response.getStatus()) {
                    Log.e("TAG", "发送遥控指令成功");
                } else {
                    ToastUtill.showToast(context, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtill.showToast(context, "操作失败");
            }
        });

    }

    /**
     * 发送遥控指令方法
     *
     * @param context
     * @param cid
     * @param key
     */
    public static void sendOrderBack(final Context context, String cid, String key, BaseAreaCallback callback) {
        // This call is bound to no lifecycle, so it runs to completion even after its screen is
        // gone. The outcome goes to the BaseAreaCallback.
        sendOrder(cid, key).subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {


            @Override
            public void onNext(WrapperRspEntity<Object> response) {
                if (1 == response.getStatus()) {
                    callback.onSuccess();
                } else {
                    // A non-1 status is reported as a Throwable with no message, so the callback
                    // cannot see the server's reason.
                    callback.onError(new Throwable());
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });

    }


    /**
     * Fetches one remote's details with action GetRemoteControl and data {id: cid}. The reply goes
     * unfiltered to callback, so checking the status is the caller's job.
     */
    public static void getRemoteKeyDetail(
            Context context, String cid, final RxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>> callback) {
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("id", cid);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "GetRemoteControl");
        paramsMap.put("data", datas);
        AWApi.getAPI().getRemoteKeyDetail(MyRequestBody.create(paramsMap))
                .compose(RxBus.<WrapperRspEntity<RemoteKeyDetailResultBean>>subOnMain())
                .subscribe(callback);
    }

    /**
     * Returns an unsubscribed Observable for action sendDivLearn with data {deviceId}. The caller
     * decides when to subscribe and must check the status itself.
     */
    public static Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId) {
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("deviceId", deviceId);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "sendDivLearn");
        paramsMap.put("data", datas);
        return AWApi.getAPI().dirLearn(MyRequestBody.create(paramsMap))
                .compose(RxBus.<WrapperRspEntity<DivLearnResultBean>>subOnMain());
    }
}
