/*
 * Supplies AddSceneModel objects to Dagger through constructor injection: the model receives its
 * repository manager, Gson and Application as constructor arguments rather than as injected
 * fields. get() reads the three providers in that order and returns a new model per call.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSceneModel_Factory implements Factory<AddSceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddSceneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddSceneModel get() {
    return new AddSceneModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the three providers in a factory, so none of them is read until get() is called.
   */
  public static Factory<AddSceneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddSceneModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
