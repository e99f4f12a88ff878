/*
 * Fills the Gson and Application fields of an already built RemoteControlMainModel. injectMembers
 * reads both providers and assigns the values. The static inject methods set a single field and
 * are shared with the factory.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlMainModel_MembersInjector implements MembersInjector<RemoteControlMainModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RemoteControlMainModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RemoteControlMainModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RemoteControlMainModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Assigns Gson first and then Application, asking each provider once per call.
   */
  @Override
  public void injectMembers(RemoteControlMainModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is package-private and this
   * class is in the same package.
   */
  public static void injectMGson(RemoteControlMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RemoteControlMainModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
