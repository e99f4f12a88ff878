/*
 * Presenter for a scene-control screen that receives its model, view and four framework objects
 * all through one constructor, rather than through later field writes. The objects are kept in
 * private fields, so they hold whatever was passed from construction until onDestroy. onDestroy
 * runs the base teardown first and then drops the four references.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the legacy scene-control editor; it only holds the framework objects for the screen.
 */
@ActivityScope
public class AddSceneCtrlPresenter extends BasePresenter<AddSceneCtrlContract.Model, AddSceneCtrlContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Dagger supplies all six arguments here, so, unlike the field-injected presenters, the four
     * fields are already assigned by the time the constructor returns.
     */
    @Inject
    public AddSceneCtrlPresenter(AddSceneCtrlContract.Model model, AddSceneCtrlContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * After this runs, any later read of the four fields in this class gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
