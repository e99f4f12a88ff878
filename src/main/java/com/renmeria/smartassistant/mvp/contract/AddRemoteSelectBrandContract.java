/*
 * Pairs a View and a Model for a remote-adding screen. The Model exposes three requests as RxJava
 * Observables, each wrapping WrapperRspEntity<Object>, and the View is told through
 * onSaveRemoteSuccessful.
 */
package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.smartassistant.bean.AddRemoteReqBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface AddRemoteSelectBrandContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 遥控器数据保存成功
         */
        void onSaveRemoteSuccessful();
    }

    //必须继承IModel,提供与该View对应的Model
    interface Model extends IModel {
        /**
         * Sends only a remoteId and a keyValue, with no key code or name, unlike testRemoteKey.
         */
        Observable<WrapperRspEntity<Object>> testPower(String remoteId, String keyValue);

        /**
         * Takes the full key description as Strings: code, name and value.
         */
        Observable<WrapperRspEntity<Object>> testRemoteKey(String remoteId, String keyCode, String keyName, String keyValue);

        /**
         * Accepts the nested DataBean of AddRemoteReqBean rather than the outer request bean.
         */
        Observable<WrapperRspEntity<Object>> saveRemote(AddRemoteReqBean.DataBean dataBean);
    }


}
