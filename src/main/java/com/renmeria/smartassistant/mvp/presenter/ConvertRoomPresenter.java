/*
 * Loads the area list through AreaBiz and shows it in the view. getAreaList turns on the loading
 * indicator and asks AreaBiz for the areas, passing the application, the flag false and the view.
 * The outcome comes back through a GetAreaListCallback. Success hides loading and passes the list
 * to showRoom; failure only hides loading, so no message appears.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.app.biz.AreaBiz;
import com.renmeria.smartassistant.di.module.entity.AreaBean;
import com.renmeria.smartassistant.mvp.callbacks.GetAreaListCallback;
import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ConvertRoomPresenter extends BasePresenter<ConvertRoomContract.Model, ConvertRoomContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public ConvertRoomPresenter(ConvertRoomContract.Model model, ConvertRoomContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;

    }

    /**
     * onDestroy nulls mApplication, so a getAreaList call after destroy passes a null application
     * to AreaBiz.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loading is shown here and hidden in both callback branches, so each request takes the view
     * out of its loading state once AreaBiz reports back.
     */
    public void getAreaList() {
        mRootView.showLoading();

        AreaBiz.getAreaList(mApplication, false, mRootView, new GetAreaListCallback() {
            @Override
            public void onSuccess(List<AreaBean> areaList) {
                mRootView.hideLoading();
                mRootView.showRoom(areaList);
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
            }
        });
    }
}
