/*
 * Builds an EasyDiyCtrlPresenter with every dependency in place each time get() is called. Model
 * and view go to the constructor, which only calls super; the error handler, Application, image
 * loader and app manager are then written through EasyDiyCtrlPresenter_MembersInjector's static
 * setters. EasyDiyCtrlPresenter.onDestroy() clears exactly these four fields again. No presenter
 * is kept here, so each get() returns a new instance.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.EasyDiyCtrlContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for EasyDiyCtrlPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class EasyDiyCtrlPresenter_Factory implements Factory<EasyDiyCtrlPresenter> {
  /**
   * Model and view providers are the only ones used for construction; the other four feed the
   * field setters.
   */
  private final Provider<EasyDiyCtrlContract.Model> modelProvider;

  private final Provider<EasyDiyCtrlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EasyDiyCtrlPresenter_Factory(
      Provider<EasyDiyCtrlContract.Model> modelProvider,
      Provider<EasyDiyCtrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public EasyDiyCtrlPresenter get() {
    // During this constructor call the four injected fields are still null, since they are
    // assigned on the following lines.
    EasyDiyCtrlPresenter instance = new EasyDiyCtrlPresenter(modelProvider.get(), rootViewProvider.get());
    // Order here is error handler, Application, image loader, app manager, the same as
    // EasyDiyCtrlPresenter_MembersInjector.injectMembers.
    EasyDiyCtrlPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; no get() is called until the factory's own get().
   */
  public static Factory<EasyDiyCtrlPresenter> create(
      Provider<EasyDiyCtrlContract.Model> modelProvider,
      Provider<EasyDiyCtrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EasyDiyCtrlPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter with model and view but no framework fields; they stay null until a caller
   * sets them, for example through EasyDiyCtrlPresenter_MembersInjector.
   */
  public static EasyDiyCtrlPresenter newEasyDiyCtrlPresenter(
      EasyDiyCtrlContract.Model model, EasyDiyCtrlContract.View rootView) {
    return new EasyDiyCtrlPresenter(model, rootView);
  }
}
