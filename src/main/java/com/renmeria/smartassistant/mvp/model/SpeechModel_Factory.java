/*
 * Supplies SpeechModel instances for Dagger: the constructor stores three providers, and each
 * get() pulls a repository manager, a Gson and the Application from them, in that order, to build
 * a new SpeechModel. The static create() only wraps the constructor.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechModel_Factory implements Factory<SpeechModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SpeechModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpeechModel get() {
    // A new SpeechModel is built on every call; whether its dependencies are shared depends on how
    // the providers are scoped.
    return new SpeechModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SpeechModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpeechModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
