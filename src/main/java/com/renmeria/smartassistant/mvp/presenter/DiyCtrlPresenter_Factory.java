/*
 * Builds DiyCtrlPresenter instances from six stored providers. get() resolves the model and the
 * view, constructs the presenter, and then resolves the error handler, application, image loader
 * and app manager in that order. Each of these is assigned through the static setters on
 * DiyCtrlPresenter_MembersInjector before the instance is returned. create resolves nothing, and
 * newDiyCtrlPresenter constructs without the four assignments.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.DiyCtrlContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for DiyCtrlPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class DiyCtrlPresenter_Factory implements Factory<DiyCtrlPresenter> {
  private final Provider<DiyCtrlContract.Model> modelProvider;

  private final Provider<DiyCtrlContract.View> rootViewProvider;

  /**
   * Read only after the constructor returns; these values fill the fields that onDestroy later
   * clears.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DiyCtrlPresenter_Factory(
      Provider<DiyCtrlContract.Model> modelProvider,
      Provider<DiyCtrlContract.View> rootViewProvider,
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

  /**
   * Every call yields a separate presenter; the framework objects are shared only if the providers
   * return the same object each time.
   */
  @Override
  public DiyCtrlPresenter get() {
    DiyCtrlPresenter instance = new DiyCtrlPresenter(modelProvider.get(), rootViewProvider.get());
    // If a provider throws partway through, get() exits with that exception and the half-filled
    // presenter is never handed out.
    DiyCtrlPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DiyCtrlPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DiyCtrlPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DiyCtrlPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<DiyCtrlPresenter> create(
      Provider<DiyCtrlContract.Model> modelProvider,
      Provider<DiyCtrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DiyCtrlPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Leaves all four framework fields null until something injects them.
   */
  public static DiyCtrlPresenter newDiyCtrlPresenter(
      DiyCtrlContract.Model model, DiyCtrlContract.View rootView) {
    return new DiyCtrlPresenter(model, rootView);
  }
}
