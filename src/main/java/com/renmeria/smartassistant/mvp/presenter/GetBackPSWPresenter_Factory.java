/*
 * Builds `GetBackPSWPresenter` instances for Dagger. It stores one `Provider` for each of the
 * presenter's six constructor arguments. Each `get()` asks every provider for a fresh value and
 * passes them, in constructor order, to a new presenter. The factory caches nothing itself, so any
 * reuse of a single presenter has to come from whatever wraps it. `create` builds the same factory
 * statically, typed as `Factory`.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetBackPSWPresenter_Factory implements Factory<GetBackPSWPresenter> {
  /**
   * Providers rather than values are kept, so no dependency is resolved until `get()` is called.
   */
  private final Provider<GetBackPSWContract.Model> modelProvider;

  private final Provider<GetBackPSWContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GetBackPSWPresenter_Factory(
      Provider<GetBackPSWContract.Model> modelProvider,
      Provider<GetBackPSWContract.View> rootViewProvider,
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
  public GetBackPSWPresenter get() {
    return new GetBackPSWPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same result as calling the constructor directly; it returns the factory under the `Factory`
   * interface.
   */
  public static Factory<GetBackPSWPresenter> create(
      Provider<GetBackPSWContract.Model> modelProvider,
      Provider<GetBackPSWContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GetBackPSWPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
