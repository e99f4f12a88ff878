/*
 * Builds RemoteControlMainModel in two steps: the constructor takes only the repository manager,
 * and then Gson and Application are written into the new object's fields. The field writes use the
 * static helpers of RemoteControlMainModel_MembersInjector, so no injector instance is needed.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteControlMainModel_Factory implements Factory<RemoteControlMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RemoteControlMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor runs first and the fields are filled afterwards, so both fields are set before
   * get returns. Code inside the constructor, however, would still see them as null.
   */
  @Override
  public RemoteControlMainModel get() {
    RemoteControlMainModel instance =
        newRemoteControlMainModel(repositoryManagerProvider.get());
    RemoteControlMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RemoteControlMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static helper that wraps the constructor and returns the factory as
   * Factory<RemoteControlMainModel>.
   */
  public static Factory<RemoteControlMainModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RemoteControlMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so an object made this way has null Gson and Application until it
   * is injected.
   */
  public static RemoteControlMainModel newRemoteControlMainModel(
      IRepositoryManager repositoryManager) {
    return new RemoteControlMainModel(repositoryManager);
  }
}
