/*
 * Supplies AddRemoteSelectListModel to Dagger. The factory first constructs the model with the
 * repository manager alone. It then assigns the Gson and Application fields through
 * AddRemoteSelectListModel_MembersInjector's static setters, so the fields are filled in this one
 * place. Every get() call builds a new model and asks each provider again.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectListModel_Factory implements Factory<AddRemoteSelectListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddRemoteSelectListModel get() {
    // The injected fields stay null until the two setter calls below, so nothing in the
    // constructor can read them.
    AddRemoteSelectListModel instance = new AddRemoteSelectListModel(repositoryManagerProvider.get());
    AddRemoteSelectListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddRemoteSelectListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so whoever uses this must assign mGson and mApplication before
   * relying on them.
   */
  public static AddRemoteSelectListModel newAddRemoteSelectListModel(
      IRepositoryManager repositoryManager) {
    return new AddRemoteSelectListModel(repositoryManager);
  }
}
