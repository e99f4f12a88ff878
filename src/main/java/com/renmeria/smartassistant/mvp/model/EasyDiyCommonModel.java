/*
 * Non-injected model for EasyDiyCommonContract that builds the same two requests as DiyModel:
 * diyLearn sends a device id under action sendDivLearn, and saveRemote sends a data bean under
 * action AddRemoteControl. Both go straight to AWApi and return its Observable.
 */
package com.renmeria.smartassistant.mvp.model;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.DivLearnResultBean;
import com.renmeria.smartassistant.di.module.entity.DiySaveResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.EasyDiyCommonContract;
import com.renmeria.smartassistant.net.AWApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and no repository manager, so it is created with a plain constructor call.
 */
public class EasyDiyCommonModel implements EasyDiyCommonContract.Model {

    @Override
    public Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId) {

        Map<String, Object> datas = new HashMap<>();
        datas.put("deviceId", deviceId);

        // The outer map keys are action and data; data itself is a map holding only deviceId.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "sendDivLearn");
        paramsMap.put("data", datas);


        return AWApi.getAPI().dirLearn(MyRequestBody.create(paramsMap));
    }

    @Override
    public Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean dataBean) {
        AddRemoteReqBean addRemoteReqBean = new AddRemoteReqBean();
        addRemoteReqBean.setAction("AddRemoteControl");
        addRemoteReqBean.setData(dataBean);

        return AWApi.getAPI().saveRemote(MyRequestBody.create(addRemoteReqBean));
    }
}
