/*
 * Builds UserPresenter objects for dependency injection. It keeps a provider for each of the six
 * constructor arguments and reads them only when a presenter is requested. The static create
 * method is a shortcut for the constructor.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that builds {@link UserPresenter} instances from the given providers.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
    /**
     * Providers are kept in the same order as the UserPresenter constructor parameters.
     */
    private final Provider<UserContract.Model> modelProvider;
    private final Provider<UserContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserPresenter_Factory(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Only references are stored; no provider is called while the factory is constructed.
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call produces a new UserPresenter from fresh provider values; this factory keeps no
     * instance.
     */
    @Override
    public UserPresenter get() {
        // Order matters: model, view, error handler, application, image loader, app manager.
        return new UserPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static method that forwards the providers to the constructor unchanged.
     */
    public static Factory<UserPresenter> create(
            Provider<UserContract.Model> modelProvider,
            Provider<UserContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new UserPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
