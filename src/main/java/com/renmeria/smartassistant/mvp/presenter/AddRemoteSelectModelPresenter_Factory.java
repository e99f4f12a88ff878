/*
 * Produces AddRemoteSelectModelPresenter objects from six stored providers. get() resolves the
 * model and the view first and constructs the presenter. It then resolves the error handler,
 * application, image loader and app manager in that order, and each value goes through a static
 * setter on AddRemoteSelectModelPresenter_MembersInjector into the presenter's package-visible
 * @Inject fields. create is a plain wrapper around the constructor and resolves nothing.
 */
package com.renmeria.smartassistant.mvp.presenter;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectModelContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for AddRemoteSelectModelPresenter. Only the model and the view go through the constructor; the
 * framework objects are set on the fields afterwards.
 */
public final class AddRemoteSelectModelPresenter_Factory implements Factory<AddRemoteSelectModelPresenter> {
  private final Provider<AddRemoteSelectModelContract.Model> modelProvider;

  private final Provider<AddRemoteSelectModelContract.View> rootViewProvider;

  /**
   * These four providers feed the fields that the presenter's own onDestroy sets back to null.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddRemoteSelectModelPresenter_Factory(
      Provider<AddRemoteSelectModelContract.Model> modelProvider,
      Provider<AddRemoteSelectModelContract.View> rootViewProvider,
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
   * Each call returns a distinct presenter. The constructor only forwards the model and view to
   * BasePresenter, so nothing in it can see the framework fields before the setters below assign
   * them.
   */
  @Override
  public AddRemoteSelectModelPresenter get() {
    AddRemoteSelectModelPresenter instance = new AddRemoteSelectModelPresenter(modelProvider.get(), rootViewProvider.get());
    // The order here matches injectMembers, so a presenter built by the factory and one injected
    // separately end up with the same field assignments.
    AddRemoteSelectModelPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddRemoteSelectModelPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddRemoteSelectModelPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddRemoteSelectModelPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectModelPresenter> create(
      Provider<AddRemoteSelectModelContract.Model> modelProvider,
      Provider<AddRemoteSelectModelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddRemoteSelectModelPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips the four setters entirely, so the returned presenter has a null error handler,
   * application, image loader and app manager until something injects them.
   */
  public static AddRemoteSelectModelPresenter newAddRemoteSelectModelPresenter(
      AddRemoteSelectModelContract.Model model, AddRemoteSelectModelContract.View rootView) {
    return new AddRemoteSelectModelPresenter(model, rootView);
  }
}
