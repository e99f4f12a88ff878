/*
 * Builds ScenePresenter objects for dependency injection. It holds one Provider per constructor
 * argument and asks each provider for a value only at build time. A factory is made either through
 * the public constructor or through the static create method, which only forwards its arguments.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that builds {@link ScenePresenter} instances from the given providers.
 */
public final class ScenePresenter_Factory implements Factory<ScenePresenter> {
    /**
     * One provider per ScenePresenter constructor parameter, in the same order the constructor
     * takes them.
     */
    private final Provider<SceneContract.Model> modelProvider;
    private final Provider<SceneContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ScenePresenter_Factory(
            Provider<SceneContract.Model> modelProvider,
            Provider<SceneContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call reads every provider again and builds a new ScenePresenter, so the factory caches
     * nothing; whether values are shared depends on the providers.
     */
    @Override
    public ScenePresenter get() {
        // Arguments must stay in constructor order: model, view, error handler, application, image
        // loader, app manager.
        return new ScenePresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point that wraps the six providers in a new factory, adding no checks or
     * caching.
     */
    public static Factory<ScenePresenter> create(
            Provider<SceneContract.Model> modelProvider,
            Provider<SceneContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ScenePresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
