/*
 * Holds the model and view of the speech screen and four framework objects passed in through the
 * constructor. mErrorHandler is public for SpeechActivity, while the rest are private. onDestroy()
 * runs the base teardown first, then clears all four references.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the legacy speech screen. SpeechActivity reads mErrorHandler for its recording permission request, so it is public.
 */
@ActivityScope
public class SpeechPresenter extends BasePresenter<SpeechContract.Model, SpeechContract.View> {
    /**
     * Set only by the constructor and cleared in onDestroy(); a read after onDestroy() gets null.
     */
    public RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Every dependency arrives here, so the presenter is complete as soon as the constructor
     * returns.
     */
    @Inject
    public SpeechPresenter(SpeechContract.Model model, SpeechContract.View rootView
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
        // Nulling happens after super.onDestroy() so the base teardown runs with the references
        // still set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
