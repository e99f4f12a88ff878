/*
 * Builds a DiyPresenter with every dependency in place each time get() is called. It pulls model
 * and view from their providers, runs the constructor, then sets the error handler, app manager,
 * image loader and Application through the static setters of DiyPresenter_MembersInjector. No
 * presenter is kept here, so each get() returns a new instance built from fresh provider calls.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for DiyPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class DiyPresenter_Factory implements Factory<DiyPresenter> {
  /**
   * Each provider field is read only inside get(), so a binding's scope decides whether repeated
   * get() calls share the model, view or framework objects.
   */
  private final Provider<DiyContract.Model> modelProvider;

  private final Provider<DiyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  public DiyPresenter_Factory(
      Provider<DiyContract.Model> modelProvider,
      Provider<DiyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiyPresenter get() {
    // The framework fields are set only after the constructor returns, so DiyPresenter's
    // constructor cannot rely on them.
    DiyPresenter instance = new DiyPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the order error handler, app manager, image loader, Application, which
    // matches DiyPresenter_MembersInjector.injectMembers for this type.
    DiyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DiyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    DiyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DiyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers; none of them is called until get().
   */
  public static Factory<DiyPresenter> create(
      Provider<DiyContract.Model> modelProvider,
      Provider<DiyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    return new DiyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Passes just model and view to the constructor; the four framework fields are not set here, so
   * a caller using this method must set them itself, for example through
   * DiyPresenter_MembersInjector.
   */
  public static DiyPresenter newDiyPresenter(
      DiyContract.Model model, DiyContract.View rootView) {
    return new DiyPresenter(model, rootView);
  }
}
