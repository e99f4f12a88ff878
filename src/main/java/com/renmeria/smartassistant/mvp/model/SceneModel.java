/*
 * Turns scene operations (list, run, delete and home-screen visibility) into API requests. Each
 * method returns an Observable with the shared RxGenericHelper transformer applied instead of
 * subscribing itself, so the caller subscribes and checks the response status. Three methods build
 * the action/data map by hand; homeShow uses RequestBuilder. Gson and Application are injected and
 * cleared in onDestroy.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.awbean.AWScenes;
import com.renmeria.smartassistant.awbean.AWScenesList;
import com.renmeria.smartassistant.bean.Page;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SceneModel extends BaseModel implements SceneContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SceneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup, then drops the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Puts a Page object built from 200 and the requested page number into the data, together with
     * home_view, under the "ScenesListV2" action.
     */
    @Override
    public Observable<WrapperRspEntity<AWScenesList>> getSceneList(int pageNO) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", new Page(200, pageNO));

        data.put("home_view", -1);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "ScenesListV2");
        paramsMap.put("data", data);

        RequestBody body =
                MyRequestBody.create(paramsMap);

        return AWApi.getAPI().getSceneList(body)
                .compose(RxGenericHelper.subIoObMain());
    }

    /**
     * Sends the scene id as a number under "sid"; for example, idScene 7 is sent as sid 7.
     */
    @Override
    public Observable<WrapperRspEntity> ctrScene(long idScene) {
        Map<String, Object> data = new HashMap<>();
        data.put("sid", idScene);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "CallSceneCmdV2");
        paramsMap.put("data", data);
        return AWApi.getAPI().ctrlScene(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain());
    }

    /**
     * The id is turned into a string by concatenation, so sid 42 is sent as "42" under the key
     * "sids".
     */
    @Override
    public Observable<WrapperRspEntity> delScene(AWScenes scene) {
        Map<String, Object> data = new HashMap<>();
        data.put("sids", scene.sid + "");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "DeleteSceneV2");
        paramsMap.put("data", data);
        return AWApi.getAPI().delScene(MyRequestBody.create(paramsMap))
                .compose(RxGenericHelper.subIoObMain());
    }

    /**
     * Built with RequestBuilder but without putSource or putFlavor, so the request carries only
     * the action, sid and home_view.
     */
    @Override
    public Observable<WrapperRspEntity> homeShow(int homeShow, int sid) {
        RequestBody requestBody =
                new RequestBuilder("ScenesHomeViewV2")
                        .putData("sid", sid)
                        .putData("home_view", homeShow)
                        .build();

        return AWApi.getAPI().showSceneInFast(requestBody)
                .compose(RxGenericHelper.subIoObMain());
    }
}
