/*
 * Sets the four framework fields on an AddRemoteSelectOneKeyPairPresenter that has already been
 * constructed. injectMembers asks each provider once and passes the result to a static setter,
 * which writes directly into the presenter's package-visible field. The factory reuses the same
 * setters after construction, so both paths produce identical assignments. Repeated calls replace
 * the fields with fresh provider values, and a call after onDestroy refills the fields it cleared.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectOneKeyPairPresenter_MembersInjector implements MembersInjector<AddRemoteSelectOneKeyPairPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectOneKeyPairPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Wraps the providers without asking any of them for a value.
   */
  public static MembersInjector<AddRemoteSelectOneKeyPairPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectOneKeyPairPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Needs a non-null instance; with null, a NullPointerException is thrown from the first setter,
   * once the error handler provider has already been called.
   */
  @Override
  public void injectMembers(AddRemoteSelectOneKeyPairPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Each setter is a single unchecked assignment, so passing null clears the field.
   */
  public static void injectMErrorHandler(AddRemoteSelectOneKeyPairPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(AddRemoteSelectOneKeyPairPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(AddRemoteSelectOneKeyPairPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(AddRemoteSelectOneKeyPairPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
