/*
 * Activity-scoped model for DiyContract that turns caller input into network requests through
 * AWApi. diyLearn wraps a device id in a nested map under the action sendDivLearn, and saveRemote
 * wraps a supplied data bean in an AddRemoteReqBean with action AddRemoteControl; both bodies go
 * through MyRequestBody.create and come back as Observables. Gson and Application are
 * field-injected but the request methods do not read them.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.renmeria.smartassistant.net.AWApi;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DiyModel extends BaseModel implements DiyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DiyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId) {

        // For deviceId "abc" the body before encoding is
        // {"action":"sendDivLearn","data":{"deviceId":"abc"}}; a null deviceId is still put into
        // the map, since HashMap accepts null values.
        Map<String, Object> datas = new HashMap<>();
        datas.put("deviceId", deviceId);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "sendDivLearn");
        paramsMap.put("data", datas);


        return AWApi.getAPI().dirLearn(MyRequestBody.create(paramsMap));
    }

    @Override
    public Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean dataBean) {
        // The caller's dataBean is attached unchanged, so the request carries whatever fields the
        // bean holds.
        AddRemoteReqBean addRemoteReqBean = new AddRemoteReqBean();
        addRemoteReqBean.setAction("AddRemoteControl");
        addRemoteReqBean.setData(dataBean);

        return AWApi.getAPI().saveRemote(MyRequestBody.create(addRemoteReqBean));
    }
}
