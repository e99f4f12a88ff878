/*
 * Creates `GetBackPWPresenter` objects for Dagger from six stored providers, one per constructor
 * parameter. `get()` pulls a value from each provider at call time and constructs a new presenter
 * in the constructor's parameter order. Nothing is cached here, so every `get()` yields a separate
 * instance. The static `create` method wraps the constructor and returns the factory as `Factory`.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.GetBackPWContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetBackPWPresenter_Factory implements Factory<GetBackPWPresenter> {
  /**
   * Each provider is held unresolved until `get()`, so building the factory does not create the
   * model, view or other dependencies.
   */
  private final Provider<GetBackPWContract.Model> modelProvider;

  private final Provider<GetBackPWContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GetBackPWPresenter_Factory(
      Provider<GetBackPWContract.Model> modelProvider,
      Provider<GetBackPWContract.View> rootViewProvider,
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

  @Override
  public GetBackPWPresenter get() {
    return new GetBackPWPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only forwards its six providers to the constructor; it adds no checks or caching.
   */
  public static Factory<GetBackPWPresenter> create(
      Provider<GetBackPWContract.Model> modelProvider,
      Provider<GetBackPWContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GetBackPWPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
