/*
 * Supplies AddSceneCtrlPresenter instances to Dagger by holding one provider per constructor
 * argument and combining them on demand. create and the constructor only capture the providers,
 * without calling them. Each get call then asks all six providers for a value and builds a fresh
 * presenter in the order model, view, error handler, application, image loader, app manager.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class is final and holds no state beyond the providers, so one instance can serve repeated
 * requests.
 */
public final class AddSceneCtrlPresenter_Factory implements Factory<AddSceneCtrlPresenter> {
  private final Provider<AddSceneCtrlContract.Model> modelProvider;

  private final Provider<AddSceneCtrlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddSceneCtrlPresenter_Factory(
      Provider<AddSceneCtrlContract.Model> modelProvider,
      Provider<AddSceneCtrlContract.View> rootViewProvider,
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
   * Nothing is cached here, so every invocation builds a new presenter; any sharing of the
   * arguments comes only from how each provider is scoped.
   */
  @Override
  public AddSceneCtrlPresenter get() {
    return new AddSceneCtrlPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same effect as calling the constructor directly; returns the factory typed as Factory.
   */
  public static Factory<AddSceneCtrlPresenter> create(
      Provider<AddSceneCtrlContract.Model> modelProvider,
      Provider<AddSceneCtrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddSceneCtrlPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
