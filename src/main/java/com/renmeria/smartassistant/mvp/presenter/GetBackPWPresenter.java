/*
 * Holds the model and view of the first forgot-password step together with four framework objects
 * passed in through the constructor. All four are private and are set to null in onDestroy() after
 * the base teardown.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.GetBackPWContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the first forgot-password step. The screen sends its own requests and checks that this presenter is still set.
 */
@ActivityScope
public class GetBackPWPresenter extends BasePresenter<GetBackPWContract.Model, GetBackPWContract.View> {
    /**
     * Private, unlike the public mErrorHandler of GetBackPSWPresenter, so screens cannot read it
     * directly.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * All six dependencies come through this constructor, so the fields are set before any other
     * method can run.
     */
    @Inject
    public GetBackPWPresenter(GetBackPWContract.Model model, GetBackPWContract.View rootView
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
        // Nulled only after super.onDestroy() returns, so the base class's own teardown is not
        // affected.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
