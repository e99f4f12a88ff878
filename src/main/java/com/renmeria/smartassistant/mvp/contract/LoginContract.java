/*
 * Pairs a login View with a Model whose methods report results through passed-in callbacks instead
 * of returning Observables.
 */
package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LoginContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updataVersion();
    }

    //必须继承IModel,提供与该View对应的Model
    interface Model extends IModel {

        /**
         * Results arrive through LoginCallback: a UserInfoBean on success and a Throwable on
         * error.
         */
        void login(String username, String password, String code, LoginCallback callback);

        /**
         * Takes an RxJavaObserver expecting WrapperRspEntity<VersionInfo>; nothing is returned.
         */
        void GetVersion(RxJavaObserver<WrapperRspEntity<VersionInfo>> rxJavaObserver);
    }
}
