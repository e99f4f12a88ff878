/*
 * Builds a checkIrCode request and returns it as an Observable passed through subIoObMain. Nothing
 * is sent until the caller subscribes, and the reply's status is not checked here.
 */
package com.renmeria.smartassistant.app.biz;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.net.AWApi;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RemoteKeyTestBiz {
    public static Observable<WrapperRspEntity<Object>> testRemoteKey(String kindex,
                                                                     String device_id, String m_keyfile, String remote_control_id) {
        // Parameters go under keys with other names: kindex under key, device_id under type,
        // m_keyfile under model and remote_control_id under deviceId. Callers must pass values in
        // this order.
        Map<String, Object> datas = new HashMap<String, Object>();
        datas.put("key", kindex);
        datas.put("type", device_id);
        datas.put("model", m_keyfile);
        datas.put("deviceId", remote_control_id);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("action", "checkIrCode");
        paramsMap.put("data", datas);

        return AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap)).compose(RxGenericHelper.<WrapperRspEntity<Object>>subIoObMain());
    }
}
