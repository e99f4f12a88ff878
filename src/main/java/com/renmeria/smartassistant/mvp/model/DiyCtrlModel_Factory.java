/*
 * Produces DiyCtrlModel instances for Dagger in two steps: the constructor takes only the
 * repository manager, and DiyCtrlModel_MembersInjector's static setters then fill the Gson and
 * Application fields. get() returns a new, fully populated model per call, while newDiyCtrlModel
 * builds one without field injection.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiyCtrlModel_Factory implements Factory<DiyCtrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public DiyCtrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiyCtrlModel get() {
    // The fields stay null between construction and the two inject calls, so the constructor must
    // not use mGson or mApplication.
    DiyCtrlModel instance = new DiyCtrlModel(repositoryManagerProvider.get());
    DiyCtrlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiyCtrlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<DiyCtrlModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiyCtrlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication are null until a caller injects them.
   */
  public static DiyCtrlModel newDiyCtrlModel(IRepositoryManager repositoryManager) {
    return new DiyCtrlModel(repositoryManager);
  }
}
