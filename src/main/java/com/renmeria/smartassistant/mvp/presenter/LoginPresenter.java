/*
 * Handles the login screen's work. login passes the credentials and callback straight to the
 * model. getVersion asks the model for the latest app version and tells the view to offer an
 * update when the server's version is newer. showUpdata then displays that offer. getVersion
 * stores the download address in NetGlobal.DOWN_URL, and showUpdata's download button reads it
 * back, so the dialog relies on an earlier successful getVersion. Loading is shown at the start
 * and hidden on both success and error while the view is attached.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.module.entity.VersionInfo;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.callbacks.LoginCallback;
import com.renmeria.smartassistant.mvp.contract.LoginContract;
import com.renmeria.smartassistant.service.UpdateService;
import com.renmeria.smartassistant.utils.APKVersionCodeUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped presenter; onDestroy clears the injected references it holds.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onStart() {//自动调用了方法
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base teardown.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 登录
     */
    public void login(String username, String psw, String JGID, LoginCallback callback) {
        mModel.login(username, psw, JGID, callback);
    }

    /**
     * 获取版本
     */
    public void getVersion() {
        mRootView.showLoading();//显示进度条
        // The observer runs once the model's request completes; every UI call inside it is guarded
        // by a check that the view is still attached.
        mModel.GetVersion(new RxJavaObserver<WrapperRspEntity<VersionInfo>>() {

            @Override
            public void onNext(WrapperRspEntity<VersionInfo> WrapperRspEntity) {
                // All UI work is skipped if the view has been detached before the reply arrives.
                if (mRootView != null) {
                    mRootView.hideLoading();//隐藏进度条
                    if (1 == (WrapperRspEntity.getStatus())) {
                        if (null != WrapperRspEntity.getData()) {
                            // The download address is cached before the version check, even when
                            // no update turns out to be needed.
                            NetGlobal.DOWN_URL = WrapperRspEntity.getData().getDown();//将全局下载地址 先缓存
                            double version = WrapperRspEntity.getData().getVersion();//获取版本号
                            //比较大小决定是否需要升级
                            Log.e(TAG, "version= " + version);
                            Log.e(TAG, "getVersionCode= " + APKVersionCodeUtils.getVersionCode(mApplication));

                            // The server version is a double and is compared against the installed
                            // version code. For example, server 12.0 against code 11 triggers
                            // updataVersion, while 11.0 against code 11 does nothing.
                            if (version > APKVersionCodeUtils.getVersionCode(mApplication)) {
                                mRootView.updataVersion();
                            }
                        } else {
                            // Missing data here and a status other than 1 below both end in the
                            // same failure toast.
                            ToastUtill.showToast(mApplication, "获取版本号失败");
                        }
                    } else {
                        ToastUtill.showToast(mApplication, "获取版本号失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView != null) {
                    // Base error handling and hiding the loader run only while the view is
                    // attached.
                    super.onError(e);
                    mRootView.hideLoading();//隐藏进度条
                }
            }
        });
    }


    /**
     * Dialog offering the update, built on the caller's context, with fixed tips text. Update
     * starts UpdateService with the cached download URL and closes the dialog; cancel only closes
     * it.
     */
    public void showUpdata(final String title, final String sure, Context context) {
        AlertDialog.Builder setDeBugDialog = new AlertDialog.Builder(context, R.style.MyDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_updata, null);
        TextView update_tips = dialogView.findViewById(R.id.tv_update_tips);
        TextView update = dialogView.findViewById(R.id.tv_update);
        TextView cancel_update = dialogView.findViewById(R.id.tv_cancel_update);

        update_tips.setText("发现新版是否需要更新？");
        setDeBugDialog.setView(dialogView);
        setDeBugDialog.create();

        final AlertDialog customAlert = setDeBugDialog.show();
        // Touching outside does not close the dialog, so the user must pick one of its two
        // buttons.
        customAlert.setCanceledOnTouchOutside(false);
        update.setOnClickListener(result -> {
            ToastUtill.showToast(context, "开始下载新版本");
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra("download_url", NetGlobal.DOWN_URL);
            context.startService(intent);
            customAlert.dismiss();
        });
        cancel_update.setOnClickListener(result -> customAlert.dismiss());
    }

}
