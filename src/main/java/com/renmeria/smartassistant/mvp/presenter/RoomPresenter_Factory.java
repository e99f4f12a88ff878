/*
 * Produces RoomPresenter instances for Dagger by keeping six providers and drawing one value from
 * each whenever get() is called. The factory itself resolves nothing; the constructor and create()
 * only save the providers. Their order follows RoomPresenter's constructor: contract model,
 * contract view, error handler, application, image loader and app manager.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.RoomContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
  /**
   * RoomContract.Model source; each provider field is final and set once at construction.
   */
  private final Provider<RoomContract.Model> modelProvider;

  private final Provider<RoomContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RoomPresenter_Factory(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View> rootViewProvider,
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
  public RoomPresenter get() {
    // Every call builds a new presenter and asks each provider once, in constructor order, so the
    // presenter keeps whatever the providers return at that moment.
    return new RoomPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static creator taking the same providers as the constructor, exposed as the Factory interface.
   */
  public static Factory<RoomPresenter> create(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RoomPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
