/*
 * Assigns the four framework fields of an existing AddRemoteSelectModelPresenter. injectMembers
 * pulls one value from each provider per call and routes it through the matching static setter.
 * The same setters serve the factory, so this is the only code that writes those fields apart from
 * the presenter's onDestroy, which clears them.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectModelPresenter_MembersInjector implements MembersInjector<AddRemoteSelectModelPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectModelPresenter_MembersInjector(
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
   * Holding the providers is all this does; resolution waits for injectMembers.
   */
  public static MembersInjector<AddRemoteSelectModelPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectModelPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Running this after onDestroy fills the cleared fields again with fresh provider values. A null
   * instance throws NullPointerException at the first setter, after the error handler has been
   * resolved.
   */
  @Override
  public void injectMembers(AddRemoteSelectModelPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field writes with no null check; a null argument simply leaves the field null.
   */
  public static void injectMErrorHandler(AddRemoteSelectModelPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(AddRemoteSelectModelPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(AddRemoteSelectModelPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(AddRemoteSelectModelPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
