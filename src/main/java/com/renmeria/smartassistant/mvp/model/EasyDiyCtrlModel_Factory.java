/*
 * Supplies EasyDiyCtrlModel instances for Dagger by constructing the model with a repository
 * manager and then setting Gson and Application through EasyDiyCtrlModel_MembersInjector's static
 * methods. create() only stores the providers; they are read on each get(), which returns a new
 * model every time.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EasyDiyCtrlModel_Factory implements Factory<EasyDiyCtrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public EasyDiyCtrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EasyDiyCtrlModel get() {
    // Construction comes first because the setters need an instance; the fields are null until
    // both inject calls finish.
    EasyDiyCtrlModel instance = new EasyDiyCtrlModel(repositoryManagerProvider.get());
    EasyDiyCtrlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EasyDiyCtrlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<EasyDiyCtrlModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EasyDiyCtrlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: Gson and Application are not set, so a caller using this must inject
   * them before relying on them.
   */
  public static EasyDiyCtrlModel newEasyDiyCtrlModel(IRepositoryManager repositoryManager) {
    return new EasyDiyCtrlModel(repositoryManager);
  }
}
