/*
 * Pairs a registration View with a Model whose calls all take a callback, either RxJavaObserver or
 * LoginCallback, rather than returning Observables. The View supplies a PermissionUtils.Permission
 * through getPermissions.
 */
package com.renmeria.smartassistant.mvp.contract;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import okhttp3.RequestBody;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * 如果当前界面不需要使用 {@link IModel} 或 {@link IView} 请将对应的实现删除
 * <p>
 * ================================================
 */
public interface RegisterContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        PermissionUtils.Permission getPermissions();
    }

    //必须继承IModel,提供与该View对应的Model
    interface Model extends IModel {

        /**
         * Only the phone string is sent; the observer gets a WrapperRspEntity<Object>.
         */
        void requestRegisterIdentityCode(String phone, RxJavaObserver<WrapperRspEntity<Object>> rxJavaObserver);

        /**
         * Receives a prebuilt okhttp RequestBody, so the caller builds the payload.
         */
        void registerUser(RequestBody requestBody, RxJavaObserver<WrapperRspEntity<Object>> rxJavaObserver);

        /**
         * Takes a local path String; its observer receives a WrapperRspEntity<VersionInfo>.
         */
        void uploadHeadPic(String path, RxJavaObserver<WrapperRspEntity<VersionInfo>> rxJavaObserver);

        /**
         * Same callback shape as LoginContract.Model.login, taking a phone, a password and a token
         * string.
         */
        void login(String phone, String password, String token, LoginCallback callback);
    }
}
