/*
 * Turns a Provider of AddRemoteSelectBrandModel into a Factory of
 * AddRemoteSelectBrandContract.Model by routing each instance through the module's
 * provideAddRemoteSelectBrandModel. A component obtains the factory through create. Code that
 * already holds a model can call the static proxy instead, which invokes the module method once
 * without the provider.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectBrandModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory
    implements Factory<AddRemoteSelectBrandContract.Model> {
  private final AddRemoteSelectBrandModule module;

  private final Provider<AddRemoteSelectBrandModel> modelProvider;

  public AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory(
      AddRemoteSelectBrandModule module, Provider<AddRemoteSelectBrandModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRemoteSelectBrandContract.Model get() {
    // Each call pulls a fresh value from modelProvider; whether that is a new object depends on
    // the provider. A null coming back from the module raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectBrandModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectBrandContract.Model> create(
      AddRemoteSelectBrandModule module, Provider<AddRemoteSelectBrandModel> modelProvider) {
    return new AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link AddRemoteSelectBrandModule#provideAddRemoteSelectBrandModel(AddRemoteSelectBrandModel)}.
   */
  public static AddRemoteSelectBrandContract.Model proxyProvideAddRemoteSelectBrandModel(
      AddRemoteSelectBrandModule instance, AddRemoteSelectBrandModel model) {
    // No null check is applied on this direct path.
    return instance.provideAddRemoteSelectBrandModel(model);
  }
}
