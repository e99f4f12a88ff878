/*
 * Builds DiyModel instances for Dagger: the constructor receives the repository manager, and
 * DiyModel_MembersInjector's static setters then fill Gson and Application. Each get() call
 * returns a new model with all three dependencies in place.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiyModel_Factory implements Factory<DiyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public DiyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiyModel get() {
    // The model exists with null mGson and mApplication until the next two lines run, so nothing
    // between construction and injection may rely on them.
    DiyModel instance = new DiyModel(repositoryManagerProvider.get());
    DiyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<DiyModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model without touching the Gson or Application providers; those fields stay null
   * unless a caller injects them.
   */
  public static DiyModel newDiyModel(IRepositoryManager repositoryManager) {
    return new DiyModel(repositoryManager);
  }
}
