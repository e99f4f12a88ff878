/*
 * Creates AddRemoteSelectBrandModel for Dagger in two steps. The constructor receives only the
 * repository manager, and then the Gson and Application fields are filled through the members
 * injector's static setters. Because those fields are assigned after the constructor returns, the
 * constructor cannot use them.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectBrandModel_Factory implements Factory<AddRemoteSelectBrandModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectBrandModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddRemoteSelectBrandModel get() {
    // Field injection only happens after this line, so mGson and mApplication are still null while
    // the constructor runs.
    AddRemoteSelectBrandModel instance = new AddRemoteSelectBrandModel(repositoryManagerProvider.get());
    AddRemoteSelectBrandModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddRemoteSelectBrandModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectBrandModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectBrandModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so a caller using this path must set mGson and
   * mApplication itself.
   */
  public static AddRemoteSelectBrandModel newAddRemoteSelectBrandModel(
      IRepositoryManager repositoryManager) {
    return new AddRemoteSelectBrandModel(repositoryManager);
  }
}
