/*
 * Delivers AddRemoteSelectOneKeyPairModel to Dagger in two stages. The model is constructed with
 * only the repository manager, and the Gson and Application fields are then assigned via the
 * static setters of AddRemoteSelectOneKeyPairModel_MembersInjector. Each get() call yields a fresh
 * model and queries all three providers again.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairModel_Factory implements Factory<AddRemoteSelectOneKeyPairModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectOneKeyPairModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddRemoteSelectOneKeyPairModel get() {
    // At this point mGson and mApplication are still null. They become usable only after the
    // setter calls on the next two lines.
    AddRemoteSelectOneKeyPairModel instance = new AddRemoteSelectOneKeyPairModel(repositoryManagerProvider.get());
    AddRemoteSelectOneKeyPairModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddRemoteSelectOneKeyPairModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<AddRemoteSelectOneKeyPairModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectOneKeyPairModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without running either setter, so the caller must provide mGson and
   * mApplication before the model uses them.
   */
  public static AddRemoteSelectOneKeyPairModel newAddRemoteSelectOneKeyPairModel(
      IRepositoryManager repositoryManager) {
    return new AddRemoteSelectOneKeyPairModel(repositoryManager);
  }
}
