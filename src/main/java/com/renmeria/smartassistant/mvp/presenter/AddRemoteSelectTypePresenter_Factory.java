/*
 * Supplies AddRemoteSelectTypePresenter instances from six providers held in final fields. get()
 * constructs the presenter from the resolved model and view, then resolves the four framework
 * dependencies. Each one is written into the new instance through the static setters on
 * AddRemoteSelectTypePresenter_MembersInjector, and the factory returns the filled presenter.
 * create defers all resolution to get(), and newAddRemoteSelectTypePresenter constructs without
 * filling the fields.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectTypeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for AddRemoteSelectTypePresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class AddRemoteSelectTypePresenter_Factory implements Factory<AddRemoteSelectTypePresenter> {
  private final Provider<AddRemoteSelectTypeContract.Model> modelProvider;

  private final Provider<AddRemoteSelectTypeContract.View> rootViewProvider;

  /**
   * The four framework providers are consulted only after construction has finished.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectTypePresenter_Factory(
      Provider<AddRemoteSelectTypeContract.Model> modelProvider,
      Provider<AddRemoteSelectTypeContract.View> rootViewProvider,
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
   * Returns a new presenter per call. Because construction happens first, the four fields are null
   * for the whole of the constructor and become set only as the setters below run.
   */
  @Override
  public AddRemoteSelectTypePresenter get() {
    AddRemoteSelectTypePresenter instance = new AddRemoteSelectTypePresenter(modelProvider.get(), rootViewProvider.get());
    // The assignment order is the same as in injectMembers: error handler, application, image
    // loader, app manager. An exception from any provider aborts get() and the instance is
    // discarded.
    AddRemoteSelectTypePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddRemoteSelectTypePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddRemoteSelectTypePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddRemoteSelectTypePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectTypePresenter> create(
      Provider<AddRemoteSelectTypeContract.Model> modelProvider,
      Provider<AddRemoteSelectTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectTypePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter returned here has none of the four framework fields assigned; callers must
   * inject them before any code relies on them.
   */
  public static AddRemoteSelectTypePresenter newAddRemoteSelectTypePresenter(
      AddRemoteSelectTypeContract.Model model, AddRemoteSelectTypeContract.View rootView) {
    return new AddRemoteSelectTypePresenter(model, rootView);
  }
}
