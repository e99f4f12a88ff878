/*
 * Creates RegisterModel objects for Dagger from three stored providers. Each get call reads the
 * repository manager, Gson and Application in that order and passes them to the injected
 * constructor.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModel_Factory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching happens here, so every call yields a distinct RegisterModel.
   */
  @Override
  public RegisterModel get() {
    return new RegisterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor, returning the factory as
   * Factory<RegisterModel>.
   */
  public static Factory<RegisterModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
