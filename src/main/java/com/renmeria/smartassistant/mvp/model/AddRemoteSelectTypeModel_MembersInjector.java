/*
 * Sets the injected Gson and Application fields on an AddRemoteSelectTypeModel that already
 * exists, using Dagger providers held since construction. injectMembers asks each provider for a
 * value at call time and hands it to the matching static setter.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectTypeModel_MembersInjector
    implements MembersInjector<AddRemoteSelectTypeModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public AddRemoteSelectTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddRemoteSelectTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddRemoteSelectTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectTypeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddRemoteSelectTypeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      AddRemoteSelectTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
