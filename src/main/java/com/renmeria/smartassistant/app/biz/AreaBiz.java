/*
 * Wraps the place (room/scene) endpoints of AWApi as static calls that report back through
 * caller-supplied callbacks. Each method builds a request body, subscribes, and treats a response
 * status of 1 as success. Any other status becomes a Throwable carrying the response code and
 * message. Transport errors go first to RxJavaObserver's own onError and then to the caller. The
 * two getAreaList overloads bind the request to a view or a lifecycle and can drop rooms that have
 * no devices. Deletion joins the ids into one comma-separated request, and no state is shared
 * between calls.
 */
package com.renmeria.smartassistant.app.biz;

import android.content.Context;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.BaseAreaCallback;
import com.renmeria.smartassistant.mvp.callbacks.GetAreaListCallback;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;

public class AreaBiz {
    private static String TAG = AreaBiz.class.getSimpleName();

    /* 获取首页数据 */
    public static void loadHomeData(Context context, RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>> callback) {
        // Unlike the other methods, this body is built by hand as a map. It holds action
        // "LoadHomeData" and a nested data map in which flush is the string "true", and
        // MyRequestBody.create serializes it.
        Map<String, Object> datas = new HashMap<>();
        datas.put("flush", "true");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "LoadHomeData");
        paramsMap.put("data", datas);

        // subscribeOn and unsubscribeOn on the io scheduler run both the call and its disposal off
        // the main thread. observeOn then delivers every result to callback on the main thread.
        AWApi.getAPI().loadHomeData(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
                    @Override
                    public void onNext(WrapperRspEntity<ArrayList<AreaBean>> response) {

                        // A server-side failure still arrives through onNext. It is turned into
                        // callback.onError so callers handle it like a transport error. Example:
                        // status 0, code 500, msg "busy" becomes the message "code:500;
                        // device:busy".
                        if (1 == response.getStatus()) {
                            callback.onNext(response);
                        } else {
                            callback.onError(new Throwable("code:" + response.getCode() + "; device:" + response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });

    }

    /* 添加房间/场景 */
    public static void addArea(Context context, String areaName, String img, RxJavaObserver<WrapperRspEntity> callback) {

        // The body carries action AddPlaceV2 with title and img. On status 1 the whole
        // WrapperRspEntity is passed to callback.onNext without unwrapping.
        RequestBody body = new RequestBuilder("AddPlaceV2")
                .putData("title", areaName)
                .putData("img", img)
                .build();

        AWApi.getAPI().addPlace(body)
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity response) {

                        if (1 == response.getStatus()) {
                            callback.onNext(response);
                        } else {
                            callback.onError(new Throwable("code:" + response.getCode() + "; device:" + response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /* 编辑场景/房间 */
    public static void editPlace(Context context, String areaName, int areaId, String img, RxJavaObserver<WrapperRspEntity> callback) {

        // Same flow as addArea, except the body carries action UpdatePlaceV2 and also the place
        // id.
        RequestBody body = new RequestBuilder("UpdatePlaceV2")
                .putData("id", areaId)
                .putData("title", areaName)
                .putData("img", img)
                .build();

        AWApi.getAPI().addPlace(body)
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity response) {

                        if (1 == response.getStatus()) {
                            callback.onNext(response);
                        } else {
                            callback.onError(new Throwable("code:" + response.getCode() + "; device:" + response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * The stream ends with the view's lifecycle. Null data is replaced by an empty list, so
     * onSuccess never receives null. With filterEmptyRoom, rooms whose device count is 0 are left out.
     */
    public static void getAreaList(Context context, boolean filterEmptyRoom, IView iView, GetAreaListCallback callback) {

        AWApi.getAPI().placePage(new RequestBuilder("PlacePageV2").build())
                .compose(RxLifecycleUtils.bindToLifecycle(iView))
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
                    @Override
                    public void onNext(WrapperRspEntity<ArrayList<AreaBean>> response) {

                        if (1 == response.getStatus()) {
                            // The response's own list is filtered in place, so the callback
                            // receives the same list object that came back in the response.
                            ArrayList<AreaBean> list = response.getData();

                            if (list == null) {
                                callback.onSuccess(new ArrayList<>());
                            } else {
                                if (filterEmptyRoom) {
                                    // Removal goes through the Iterator, because removing elements
                                    // inside a for-each loop would throw
                                    // ConcurrentModificationException. Example: device counts 3,
                                    // 0, 2 leave two rooms.
                                    for (Iterator<AreaBean> it = list.iterator(); it.hasNext(); ) {
                                        if (it.next().getDeviceCnt() == 0) {
                                            it.remove();
                                        }
                                    }
                                }
                                callback.onSuccess(list);
                            }
                        } else {
                            callback.onError(new Throwable("code:" + response.getCode() + "; device:" + response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * This is the same request bound to a Lifecycleable. The list (filtered the same way) is also
     * broadcast on RxBus after the callback, and a null list becomes a fresh empty list for each of the two.
     */
    public static void getAreaList(Context context, boolean filterEmptyRoom, Lifecycleable lifecycleable, GetAreaListCallback callback) {

        AWApi.getAPI().placePage(new RequestBuilder("PlacePageV2").build())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
                    @Override
                    public void onNext(WrapperRspEntity<ArrayList<AreaBean>> response) {

                        if (1 == response.getStatus()) {
                            ArrayList<AreaBean> list = response.getData();

                            if (list == null) {
                                callback.onSuccess(new ArrayList<>());
                                RxBus.get().send(new ArrayList<AreaBean>());
                            } else {
                                if (filterEmptyRoom) {
                                    for (Iterator<AreaBean> it = list.iterator(); it.hasNext(); ) {
                                        if (it.next().getDeviceCnt() == 0) {
                                            it.remove();
                                        }
                                    }
                                }
                                // When the list is not null, the callback and the RxBus
                                // subscribers get the same filtered list instance, so any change
                                // the callback makes is also seen by bus subscribers.
                                callback.onSuccess(list);
                                RxBus.get().send(list);
                            }
                        } else {
                            callback.onError(new Throwable("code:" + response.getCode() + "; device:" + response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * Wraps the single bean in a one-element list and delegates, so single and bulk deletion send
     * the same request format.
     */
    public static void deleteArea(Context context, AreaBean bean, BaseAreaCallback callback) {

        ArrayList<AreaBean> list = new ArrayList<>();
        list.add(bean);
        deleteAreas(context, list, callback);
    }

    public static void deleteAreas(Context context, ArrayList<AreaBean> areas, BaseAreaCallback callback) {
        // An empty list returns before any request is made, and the callback is not called at all,
        // so the caller gets neither onSuccess nor onError. A null list throws
        // NullPointerException here.
        if (areas.size() < 1) return;

        // Each id is appended with a trailing comma, and the last comma is then removed. Example:
        // ids 4 and 9 give "4,9," and then "4,9". The size check above guarantees at least one
        // comma, so lastIndexOf never returns -1 here.
        StringBuilder str = new StringBuilder();
        for (AreaBean id : areas) {
            str.append(id.getId() + ",");
        }
        str = str.deleteCharAt(str.lastIndexOf(","));

        RequestBody body = new RequestBuilder("DeletePlaceV2")
                .putData("ids", str.toString())
                .build();

        AWApi.getAPI().delPlace(body)
                .compose(RxBus.subOnMain())
                .subscribe(new RxJavaObserver<WrapperRspEntity<TotalBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<TotalBean> response) {

                        if (1 == response.getStatus()) {
                            // The TotalBean payload is not passed on; success is reported with no
                            // arguments.
                            callback.onSuccess();
                        } else {
                            callback.onError(new Throwable("code:" + response.getCode() + "; device:" + response.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }
}
