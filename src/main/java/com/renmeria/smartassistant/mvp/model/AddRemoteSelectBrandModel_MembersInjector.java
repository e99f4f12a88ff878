/*
 * Fills the package-visible mGson and mApplication fields of an AddRemoteSelectBrandModel that
 * already exists. The factory calls the static setters right after construction. injectMembers
 * does the same work from its own providers for an instance built some other way.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectBrandModel_MembersInjector implements MembersInjector<AddRemoteSelectBrandModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectBrandModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddRemoteSelectBrandModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectBrandModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectBrandModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The setter writes the field directly from another class, which the language only allows
   * because the field is not private. Passing null leaves the field null.
   */
  public static void injectMGson(AddRemoteSelectBrandModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddRemoteSelectBrandModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
