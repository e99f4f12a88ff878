/*
 * Builds AddRemoteSelectBrandPresenter in two steps. First the constructor gets a model and a view
 * from their providers. Then the four framework objects are written onto its fields through the
 * members injector's static setters. Each get call asks every provider again, so whether the
 * objects are shared depends on the providers. create wraps six providers in a factory.
 * newAddRemoteSelectBrandPresenter builds a presenter from a given model and view with no field
 * injection.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for AddRemoteSelectBrandPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class AddRemoteSelectBrandPresenter_Factory implements Factory<AddRemoteSelectBrandPresenter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get is called.
   */
  private final Provider<AddRemoteSelectBrandContract.Model> modelProvider;

  private final Provider<AddRemoteSelectBrandContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectBrandPresenter_Factory(
      Provider<AddRemoteSelectBrandContract.Model> modelProvider,
      Provider<AddRemoteSelectBrandContract.View> rootViewProvider,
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
  public AddRemoteSelectBrandPresenter get() {
    // Constructor injection comes first. The framework fields are still null while the presenter's
    // constructor runs, so the constructor must not use them.
    AddRemoteSelectBrandPresenter instance = new AddRemoteSelectBrandPresenter(modelProvider.get(), rootViewProvider.get());
    // The four field setters run in this order. If a provider throws, the later fields stay unset
    // on an instance that is never returned.
    AddRemoteSelectBrandPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddRemoteSelectBrandPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddRemoteSelectBrandPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddRemoteSelectBrandPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Builds a new factory each call. The same providers passed twice give two factories that
   * resolve them separately.
   */
  public static Factory<AddRemoteSelectBrandPresenter> create(
      Provider<AddRemoteSelectBrandContract.Model> modelProvider,
      Provider<AddRemoteSelectBrandContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectBrandPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter returned here has null error handler, application, image loader and app manager
   * until a caller injects them.
   */
  public static AddRemoteSelectBrandPresenter newAddRemoteSelectBrandPresenter(
      AddRemoteSelectBrandContract.Model model, AddRemoteSelectBrandContract.View rootView) {
    return new AddRemoteSelectBrandPresenter(model, rootView);
  }
}
