/*
 * Builds AddSceneCtrlModel instances for Dagger by passing a repository manager, a Gson and an
 * Application straight into the model's constructor. The three providers are stored once, and
 * get() pulls one value from each per call, so every call yields a new model.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSceneCtrlModel_Factory implements Factory<AddSceneCtrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public AddSceneCtrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddSceneCtrlModel get() {
    return new AddSceneCtrlModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AddSceneCtrlModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddSceneCtrlModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
