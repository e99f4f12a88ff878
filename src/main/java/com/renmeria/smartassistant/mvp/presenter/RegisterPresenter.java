/*
 * Registration screen presenter that forwards identity-code requests, account registration,
 * head-picture upload and login to the injected RegisterContract.Model, and requests runtime
 * permissions through PermissionUtils. Results never pass back through the presenter: each model
 * call receives the caller's observer or LoginCallback and reports to it directly. The error
 * handler, application, image loader and app manager are kept from construction until onDestroy,
 * which releases them after the base class has torn down.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.contract.RegisterContract;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.RequestBody;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Left public, and handed to PermissionUtils in getPermission; it is null once onDestroy has
     * run.
     */
    public  RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the injected references are then dropped so a presenter that
        // outlives its screen no longer holds the Application or AppManager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void requestRegisterIdentityCode(String phoneNumber, RxJavaObserver<WrapperRspEntity<Object>> callback) {
        // Pure delegation: success and failure both arrive on the caller's observer, not here.
        mModel.requestRegisterIdentityCode(phoneNumber, callback);
    }

    public void registerUser(RequestBody req, RxJavaObserver<WrapperRspEntity<Object>> callback) {
        mModel.registerUser(req, callback);
    }

    public void uploadHeadPic(String imgbase64, RxJavaObserver<WrapperRspEntity<VersionInfo>> callback) {
        // The picture travels as a base64 string; the observer's payload type is VersionInfo, as
        // the model declares it.
        mModel.uploadHeadPic(imgbase64, callback);
    }

    public void getPermission(PermissionUtils.PermissionCallback callback, String... permission) {
        // The permission source comes from the view, so this needs an attached view; the
        // permission names are passed through unchanged.
        PermissionUtils.requestPermission(callback, mRootView.getPermissions(), mErrorHandler, permission);
    }

    public void login(String username, String psw, String jgid, LoginCallback callback) {
        mModel.login(username, psw, jgid, callback);
    }
}
