/*
 * Fills the Gson and Application fields of an existing DiyCtrlModel. The static setters are shared
 * with DiyCtrlModel_Factory, which calls them right after construction; injectMembers does the
 * same using the providers stored here.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiyCtrlModel_MembersInjector implements MembersInjector<DiyCtrlModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public DiyCtrlModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiyCtrlModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DiyCtrlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DiyCtrlModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class has to sit in the model's
   * package.
   */
  public static void injectMGson(DiyCtrlModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      DiyCtrlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
