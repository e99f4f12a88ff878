/*
 * Builds AddRemotePresenter instances for Dagger's injection graph from six providers held for the
 * factory's whole lifetime. The providers are stored when the factory is made through create or
 * its constructor, and none is called until get runs. get then draws one value from every provider
 * and passes them to the presenter's constructor in the same order as the fields.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each provider supplies exactly one constructor argument, so dependencies are resolved per
 * presenter rather than when the factory is built.
 */
public final class AddRemotePresenter_Factory implements Factory<AddRemotePresenter> {
  private final Provider<AddRemoteContract.Model> modelProvider;

  private final Provider<AddRemoteContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemotePresenter_Factory(
      Provider<AddRemoteContract.Model> modelProvider,
      Provider<AddRemoteContract.View> rootViewProvider,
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
   * Calls every provider once per invocation, so two calls give two separate presenters; whether
   * they share a model or view depends on how each provider is scoped.
   */
  @Override
  public AddRemotePresenter get() {
    return new AddRemotePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returning the factory under its
   * Factory interface type.
   */
  public static Factory<AddRemotePresenter> create(
      Provider<AddRemoteContract.Model> modelProvider,
      Provider<AddRemoteContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemotePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
