/*
 * Produces ConvertRoomPresenter instances for Dagger. It keeps one provider per constructor
 * argument, set once through create or the constructor. In get it draws a value from each provider
 * in the order model, view, error handler, application, image loader, app manager. Nothing is
 * cached, so every get call builds a separate presenter, and the providers decide whether
 * arguments are shared between presenters.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The class is final and has only final provider fields, so its behaviour cannot change after
 * construction.
 */
public final class ConvertRoomPresenter_Factory implements Factory<ConvertRoomPresenter> {
  private final Provider<ConvertRoomContract.Model> modelProvider;

  private final Provider<ConvertRoomContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ConvertRoomPresenter_Factory(
      Provider<ConvertRoomContract.Model> modelProvider,
      Provider<ConvertRoomContract.View> rootViewProvider,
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
   * Provider values are fetched at each call rather than when the factory is built, so a
   * dependency that cannot be supplied causes no failure until a presenter is requested.
   */
  @Override
  public ConvertRoomPresenter get() {
    return new ConvertRoomPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the Factory interface type.
   */
  public static Factory<ConvertRoomPresenter> create(
      Provider<ConvertRoomContract.Model> modelProvider,
      Provider<ConvertRoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConvertRoomPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
