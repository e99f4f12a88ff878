/*
 * Creates GetBackPWModel objects for Dagger, passing a repository manager, a Gson and an
 * Application from stored providers straight into the constructor. A fresh model results from
 * every get() call.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBackPWModel_Factory implements Factory<GetBackPWModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public GetBackPWModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetBackPWModel get() {
    return new GetBackPWModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the providers; none is read until get() runs, so a provider that throws does so
   * from get(), not from here.
   */
  public static Factory<GetBackPWModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GetBackPWModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
