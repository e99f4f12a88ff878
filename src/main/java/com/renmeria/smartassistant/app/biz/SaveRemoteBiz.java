/*
 * Wraps a prepared DataBean in an AddRemoteReqBean with action AddRemoteControl and returns the
 * send as an Observable passed through subIoObMain. Nothing goes out until subscription, and the
 * caller must check the reply's status.
 */
package com.renmeria.smartassistant.app.biz;

import com.renmeria.netlib.retrofit.MyRequestBody;
import com.renmeria.netlib.retrofit.utils.RxGenericHelper;
import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.net.AWApi;

import io.reactivex.Observable;

public class SaveRemoteBiz {
    public static Observable<WrapperRspEntity<Object>> saveRemote(AddRemoteReqBean.DataBean data) {
        AddRemoteReqBean addRemoteReqBean = new AddRemoteReqBean();
        addRemoteReqBean.setAction("AddRemoteControl");
        addRemoteReqBean.setData(data);
        return AWApi.getAPI().saveRemoteObj(MyRequestBody.create(addRemoteReqBean)).compose(RxGenericHelper.<WrapperRspEntity<Object>>subIoObMain());
    }
}
