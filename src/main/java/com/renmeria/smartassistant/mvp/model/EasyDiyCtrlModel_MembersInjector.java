/*
 * Sets the Gson and Application fields on an existing EasyDiyCtrlModel from two stored providers.
 * injectMembers gets one value from each provider per call, and the static setters it uses are
 * also called by EasyDiyCtrlModel_Factory right after the constructor.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EasyDiyCtrlModel_MembersInjector implements MembersInjector<EasyDiyCtrlModel> {
  private final Provider<Gson> mGsonProvider;
  private final Provider<Application> mApplicationProvider;

  public EasyDiyCtrlModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EasyDiyCtrlModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EasyDiyCtrlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(EasyDiyCtrlModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to the package-private field, so this class must stay in the model's package;
   * calling it again overwrites the previous Gson.
   */
  public static void injectMGson(EasyDiyCtrlModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      EasyDiyCtrlModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
