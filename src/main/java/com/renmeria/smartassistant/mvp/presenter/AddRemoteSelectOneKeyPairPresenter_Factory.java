/*
 * Turns six stored providers into ready AddRemoteSelectOneKeyPairPresenter instances. Construction
 * takes only the resolved model and view. The factory then resolves the four framework
 * dependencies one by one and writes each through a static setter on
 * AddRemoteSelectOneKeyPairPresenter_MembersInjector before returning the instance. A second entry
 * point, newAddRemoteSelectOneKeyPairPresenter, constructs without that second stage, and create
 * builds the factory without resolving anything.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for AddRemoteSelectOneKeyPairPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class AddRemoteSelectOneKeyPairPresenter_Factory implements Factory<AddRemoteSelectOneKeyPairPresenter> {
  private final Provider<AddRemoteSelectOneKeyPairContract.Model> modelProvider;

  private final Provider<AddRemoteSelectOneKeyPairContract.View> rootViewProvider;

  /**
   * Read only after the constructor has returned, so constructor code never sees these values.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectOneKeyPairPresenter_Factory(
      Provider<AddRemoteSelectOneKeyPairContract.Model> modelProvider,
      Provider<AddRemoteSelectOneKeyPairContract.View> rootViewProvider,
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
   * A new presenter comes back on every call; sharing happens only if the providers themselves
   * return shared objects. The model and view arguments are evaluated left to right, model first.
   */
  @Override
  public AddRemoteSelectOneKeyPairPresenter get() {
    AddRemoteSelectOneKeyPairPresenter instance = new AddRemoteSelectOneKeyPairPresenter(modelProvider.get(), rootViewProvider.get());
    // Four assignments follow in a fixed order; if one provider throws, the exception leaves get()
    // and the earlier assignments are lost along with the instance.
    AddRemoteSelectOneKeyPairPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddRemoteSelectOneKeyPairPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddRemoteSelectOneKeyPairPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddRemoteSelectOneKeyPairPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectOneKeyPairPresenter> create(
      Provider<AddRemoteSelectOneKeyPairContract.Model> modelProvider,
      Provider<AddRemoteSelectOneKeyPairContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectOneKeyPairPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Gives a presenter whose error handler, application, image loader and app manager stay null
   * until injected. Any code path that uses them must run members injection first.
   */
  public static AddRemoteSelectOneKeyPairPresenter newAddRemoteSelectOneKeyPairPresenter(
      AddRemoteSelectOneKeyPairContract.Model model, AddRemoteSelectOneKeyPairContract.View rootView) {
    return new AddRemoteSelectOneKeyPairPresenter(model, rootView);
  }
}
