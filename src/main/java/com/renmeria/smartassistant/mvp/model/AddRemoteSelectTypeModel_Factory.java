/*
 * Supplies AddRemoteSelectTypeModel to Dagger. The factory constructs the model with the
 * repository manager alone and then fills the Gson and Application fields through
 * AddRemoteSelectTypeModel_MembersInjector's static setters. Every get() call produces a new
 * instance and asks each provider again.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectTypeModel_Factory implements Factory<AddRemoteSelectTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectTypeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddRemoteSelectTypeModel get() {
    // Until the two setter calls below run, the injected fields are null, so the constructor
    // cannot depend on them.
    AddRemoteSelectTypeModel instance = new AddRemoteSelectTypeModel(repositoryManagerProvider.get());
    AddRemoteSelectTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddRemoteSelectTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectTypeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectTypeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs no field injection, so mGson and mApplication remain unset unless the caller assigns
   * them.
   */
  public static AddRemoteSelectTypeModel newAddRemoteSelectTypeModel(
      IRepositoryManager repositoryManager) {
    return new AddRemoteSelectTypeModel(repositoryManager);
  }
}
