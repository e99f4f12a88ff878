/*
 * Provides SceneModel objects to Dagger. Three final provider fields are read once each per get
 * call, and the values are passed to the injected constructor.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneModel_Factory implements Factory<SceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SceneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new SceneModel is built on every call; this class keeps nothing between calls.
   */
  @Override
  public SceneModel get() {
    return new SceneModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wrapper around the constructor that exposes the factory only as Factory<SceneModel>.
   */
  public static Factory<SceneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SceneModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
