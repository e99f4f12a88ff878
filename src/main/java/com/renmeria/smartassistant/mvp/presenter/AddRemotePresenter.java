/*
 * Takes the model and view plus four framework objects through its constructor and only stores
 * them. Nothing here starts a request or touches the view. onDestroy runs the base teardown and
 * then clears the stored objects.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the add-remote screen. The screen does its own loading; it only checks that this presenter is still set before it touches the UI.
 */
@ActivityScope
public class AddRemotePresenter extends BasePresenter<AddRemoteContract.Model, AddRemoteContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Every dependency arrives through the constructor, unlike the field-injected presenters, so
     * all fields are set before any other method can run.
     */
    @Inject
    public AddRemotePresenter(AddRemoteContract.Model model, AddRemoteContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The base teardown runs first. After this, all four fields are null, so nothing may use them
     * once the presenter is destroyed.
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
