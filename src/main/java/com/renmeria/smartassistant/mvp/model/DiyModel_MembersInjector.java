/*
 * Injects Gson and Application into an already constructed DiyModel. injectMembers reads each
 * stored provider once per call and forwards the values to the static setters, which
 * DiyModel_Factory also calls directly after construction.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiyModel_MembersInjector implements MembersInjector<DiyModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public DiyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DiyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new DiyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(DiyModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly; a null argument is stored as is.
   */
  public static void injectMGson(DiyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same direct assignment for mApplication, which DiyModel.onDestroy later sets back to null.
   */
  public static void injectMApplication(
      DiyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
