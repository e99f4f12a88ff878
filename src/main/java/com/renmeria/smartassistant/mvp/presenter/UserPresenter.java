/*
 * Presenter for the user screen, whose main work is checking for a newer app version. getVersion
 * shows loading and asks the model for version info. An observer then hides loading, stores the
 * download address in a global, and compares the server version with the installed one to tell the
 * view when to prompt an update. Injected helpers are cleared in onDestroy.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.renmeria.smartassistant.utils.APKVersionCodeUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getVersion() {
        mRootView.showLoading();
        // The observer checks mRootView before every use, so a response that arrives with no view
        // attached does nothing.
        mModel.GetVersion(new RxJavaObserver<WrapperRspEntity<VersionInfo>>() {
            @Override
            public void onNext(WrapperRspEntity<VersionInfo> versionInfoWrapperRspEntity) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    if (1 == versionInfoWrapperRspEntity.getStatus() && versionInfoWrapperRspEntity.getData() != null) {
                        // The download URL is stored globally before the comparison, so it is set
                        // even when no update is needed.
                        NetGlobal.DOWN_URL = versionInfoWrapperRspEntity.getData().getDown();
                        double version = versionInfoWrapperRspEntity.getData().getVersion();
                        // The server's double version is compared with the installed version code.
                        // For example, 12.0 against 11 prompts an update, while 11.0 against 11
                        // does not.
                        if (version > APKVersionCodeUtils.getVersionCode(mApplication))
                            mRootView.updataVersion();
                    } else
                        ToastUtill.showToast(mApplication, "获取版本号失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mRootView != null) {
                    // The base observer's error handling runs only while a view is attached;
                    // loading is then hidden.
                    super.onError(e);
                    mRootView.hideLoading();
                }
            }
        });
    }
}
