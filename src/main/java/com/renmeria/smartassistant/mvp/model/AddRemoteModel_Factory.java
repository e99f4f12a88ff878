/*
 * Builds AddRemoteModel instances for Dagger by taking a repository manager, a Gson and the
 * Application from three providers and passing them straight to the constructor. The providers are
 * stored once, and every get() call asks each of them again, so whether two models share those
 * objects depends on how the providers are scoped.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemoteModel_Factory implements Factory<AddRemoteModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddRemoteModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddRemoteModel get() {
    // The providers are read in the constructor's parameter order: repository manager, Gson, then
    // Application.
    return new AddRemoteModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AddRemoteModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddRemoteModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
