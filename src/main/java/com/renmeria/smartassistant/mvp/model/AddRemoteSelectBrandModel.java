/*
 * Builds the requests the brand-selection screen sends through AWApi and returns each one as an
 * Observable, leaving subscription and threading to the caller. The two IR calls put a data map
 * under an "action" name, "sendIrCode" or "checkIrCode", and share one endpoint. Saving wraps a
 * DataBean in an AddRemoteReqBean with the action "AddRemoteControl". Gson and Application are set
 * on the fields after construction and cleared in onDestroy.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;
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
public class AddRemoteSelectBrandModel extends BaseModel implements AddRemoteSelectBrandContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddRemoteSelectBrandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends one IR code to a device. The parameter devcieId goes out under the key "deviceId" and
     * remoteCmd under "code".
     */
    @Override
    public Observable<WrapperRspEntity<Object>> testPower(String devcieId, String remoteCmd) {
        Map<String, Object> datas = new HashMap<>();
        datas.put("deviceId", devcieId);
        datas.put("code", remoteCmd);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "sendIrCode");
        paramsMap.put("data", datas);
        return AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap));
    }

    /**
     * The keys do not follow the parameter names: kindex is sent as "key", device_id as "type",
     * m_keyfile as "model" and remote_control_id as "deviceId".
     */
    @Override
    public Observable<WrapperRspEntity<Object>> testRemoteKey(String kindex, String device_id, String m_keyfile, String remote_control_id) {

        Map<String, Object> datas = new HashMap<>();
        datas.put("key", kindex);
        datas.put("type", device_id);
        datas.put("model", m_keyfile);
        datas.put("deviceId", remote_control_id);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "checkIrCode");
        paramsMap.put("data", datas);
        return AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap));
    }

    /**
     * Unlike the IR calls, this sends a typed bean instead of a map, and it uses the separate
     * saveRemoteObj endpoint.
     */
    @Override
    public Observable<WrapperRspEntity<Object>> saveRemote(AddRemoteReqBean.DataBean stringObjectMap) {
        AddRemoteReqBean addRemoteReqBean = new AddRemoteReqBean();
        addRemoteReqBean.setAction("AddRemoteControl");
        addRemoteReqBean.setData(stringObjectMap);
        return AWApi.getAPI().saveRemoteObj(MyRequestBody.create(addRemoteReqBean));
    }
}
