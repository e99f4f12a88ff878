/*
 * Builds SpeechPresenter objects for dependency injection from six providers, one per constructor
 * argument. Values are fetched only when get runs, and create is a static shortcut for the
 * constructor.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory that builds {@link SpeechPresenter} instances from the given providers.
 */
public final class SpeechPresenter_Factory implements Factory<SpeechPresenter> {
    /**
     * Each field holds the provider for the constructor argument of the matching name.
     */
    private final Provider<SpeechContract.Model> modelProvider;
    private final Provider<SpeechContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public SpeechPresenter_Factory(
            Provider<SpeechContract.Model> modelProvider,
            Provider<SpeechContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Providers are stored without being called, so no dependency is created until get runs.
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Every call fetches all six values again and returns a new SpeechPresenter; any caching is up
     * to the providers.
     */
    @Override
    public SpeechPresenter get() {
        // Argument order must match the constructor: model, view, error handler, application,
        // image loader, app manager.
        return new SpeechPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static factory method that only forwards the six providers to the constructor, without
     * validation.
     */
    public static Factory<SpeechPresenter> create(
            Provider<SpeechContract.Model> modelProvider,
            Provider<SpeechContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SpeechPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
