/*
 * Sends scene requests to add, update or toggle scene tasks, built from either WrapperReqEntity
 * objects or nested maps. Each runs on the io scheduler and reaches the caller's observer on the
 * Android main thread. Update and toggle treat status 1 as success and turn other statuses into
 * errors carrying code and msg, while add forwards every reply as is. No call is bound to a
 * lifecycle, and each error path runs RxJavaObserver's own onError before the caller's.
 */
package com.renmeria.smartassistant.app.biz;

import android.content.Context;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.bean.SceneBean;
import com.renmeria.smartassistant.bean.SceneDataBean;
import com.renmeria.smartassistant.bean.SceneIDDataBean;
import com.renmeria.smartassistant.di.module.entity.WrapperReqEntity;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.net.AWApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SceneBiz {
    /**
     * Wraps bean as the Item of a SceneDataBean under action AddBatScene. The reply is not
     * status-checked, so a non-1 status still reaches callback.onNext.
     */
    public static void addScene(Context context, SceneBean bean, final RxJavaObserver<WrapperRspEntity<Object>> callback) {
        WrapperReqEntity<SceneDataBean> body = new WrapperReqEntity<SceneDataBean>();
        body.setAction("AddBatScene");
        SceneDataBean data = new SceneDataBean();
        data.setItem(bean);
        body.setData(data);
        AWApi.getAPI().addScene(MyRequestBody.create(body))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> response) {
                        callback.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the same exception goes to callback
                        // unchanged.
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * 更新一个场景信息
     *
     * @param context
     * @param scene
     * @param callback
     */
    public static void updateScene(Context context, SceneBean scene, final RxJavaObserver<WrapperRspEntity<Object>> callback) {
        WrapperReqEntity<SceneIDDataBean> body = new WrapperReqEntity<>();
        body.setAction("UpdateBatScene");
        SceneIDDataBean data = new SceneIDDataBean();
        // The id is turned into a string by concatenation, so an id of 12 becomes "12".
        data.setId("" + scene.getId());
        data.setItem(scene);
        body.setData(data);
        AWApi.getAPI().updateScene(MyRequestBody.create(body))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> o) {

                        // Only status 1 goes to onNext. Any other status becomes an error reading
                        // "code:<code>; device:<msg>", the same rule the task-status toggle below
                        // uses.
                        if (1 == o.getStatus()) {
                            callback.onNext(o);
                        } else {
                            callback.onError((new Throwable("code:" + o.getCode() + "; device:" + o.getMsg())));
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
     * 开启/关闭场景定时
     *
     * @param context
     * @param id
     * @param status
     * @param callback
     */
    public static void UpdateSceneTaskStatus(Context context, String id, String status, final RxJavaObserver<WrapperRspEntity<Object>> callback) {
        // status is sent as the given string, and this method does not check its value.
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("id", id);
        datas.put("status", status);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "UpdateSceneTaskStatus");
        paramsMap.put("data", datas);
        // Reuses the updateScene endpoint method. It differs from updateScene only in the action
        // UpdateSceneTaskStatus and the id and status data it carries.
        AWApi.getAPI().updateScene(MyRequestBody.create(paramsMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> o) {

                        if (1 == o.getStatus()) {
                            callback.onNext(o);
                        } else {
                            callback.onError((new Throwable("code:" + o.getCode() + "; device:" + o.getMsg())));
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
