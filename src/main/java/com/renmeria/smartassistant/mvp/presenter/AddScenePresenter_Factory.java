/*
 * Creates AddScenePresenter objects for Dagger from six providers that match the presenter's
 * constructor. The providers are stored when the factory is built through create or its
 * constructor, and are only read in get. get requests one value from each provider and passes them
 * in the order model, view, error handler, application, image loader, app manager. Each get call
 * therefore yields a new presenter.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddSceneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The only state is the six providers, which are final and set once.
 */
public final class AddScenePresenter_Factory implements Factory<AddScenePresenter> {
  private final Provider<AddSceneContract.Model> modelProvider;

  private final Provider<AddSceneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddScenePresenter_Factory(
      Provider<AddSceneContract.Model> modelProvider,
      Provider<AddSceneContract.View> rootViewProvider,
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
   * Providers are queried at every call, so a dependency that cannot be supplied causes no failure
   * until a presenter is actually requested.
   */
  @Override
  public AddScenePresenter get() {
    return new AddScenePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut to the constructor, typed as Factory so callers depend only on that interface.
   */
  public static Factory<AddScenePresenter> create(
      Provider<AddSceneContract.Model> modelProvider,
      Provider<AddSceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddScenePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
