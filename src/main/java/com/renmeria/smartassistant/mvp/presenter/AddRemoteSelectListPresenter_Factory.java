/*
 * Creates AddRemoteSelectListPresenter instances from six providers that it keeps for its whole
 * life. get() first asks the model and view providers for values and passes them to the
 * constructor. It then asks each of the four remaining providers in turn and hands the result to
 * the matching static setter on AddRemoteSelectListPresenter_MembersInjector, then returns the
 * filled instance. create only wraps the providers and calls none of them, so no dependency is
 * resolved until get() runs.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for AddRemoteSelectListPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class AddRemoteSelectListPresenter_Factory implements Factory<AddRemoteSelectListPresenter> {
  private final Provider<AddRemoteSelectListContract.Model> modelProvider;

  private final Provider<AddRemoteSelectListContract.View> rootViewProvider;

  /**
   * The four framework providers are read only inside get(), after the presenter has been
   * constructed.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectListPresenter_Factory(
      Provider<AddRemoteSelectListContract.Model> modelProvider,
      Provider<AddRemoteSelectListContract.View> rootViewProvider,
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
   * Every call builds a new presenter; whether the model, view or framework objects are shared
   * between calls depends only on what each provider returns. Constructor code runs before any
   * setter, so it sees the four framework fields as null.
   */
  @Override
  public AddRemoteSelectListPresenter get() {
    AddRemoteSelectListPresenter instance = new AddRemoteSelectListPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in a fixed order: error handler, application, image loader, app manager. If
    // a provider throws partway through, the exception propagates and the partly filled instance
    // is never returned.
    AddRemoteSelectListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddRemoteSelectListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddRemoteSelectListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddRemoteSelectListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectListPresenter> create(
      Provider<AddRemoteSelectListContract.Model> modelProvider,
      Provider<AddRemoteSelectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without field injection, so its four framework fields stay unset unless a
   * caller fills them afterwards, for example through the members injector.
   */
  public static AddRemoteSelectListPresenter newAddRemoteSelectListPresenter(
      AddRemoteSelectListContract.Model model, AddRemoteSelectListContract.View rootView) {
    return new AddRemoteSelectListPresenter(model, rootView);
  }
}
