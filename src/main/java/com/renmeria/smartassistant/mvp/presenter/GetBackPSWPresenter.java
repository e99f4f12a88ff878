/*
 * Holds the model and view of the screens built with GetBackPSWModule, plus four framework objects
 * handed over in the constructor. Unlike the field-injected presenters, these objects are set
 * before the constructor returns. onDestroy() runs the base teardown first and then drops all four
 * references.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Shared by the screens built with GetBackPSWModule. They read mErrorHandler for their permission requests, so it is public.
 */
@ActivityScope
public class GetBackPSWPresenter extends BasePresenter<GetBackPSWContract.Model, GetBackPSWContract.View> {
    /**
     * Public and read by the screens; after onDestroy() it is null, so a read made later must
     * handle null.
     */
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Constructor injection: every dependency arrives here, so nothing is left for a members
     * injector to fill.
     */
    @Inject
    public GetBackPSWPresenter(GetBackPSWContract.Model model, GetBackPSWContract.View rootView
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
        // Cleared after super.onDestroy() so the base teardown still runs with the references in
        // place.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
