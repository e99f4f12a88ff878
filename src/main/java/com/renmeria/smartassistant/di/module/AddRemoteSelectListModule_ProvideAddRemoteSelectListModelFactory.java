/*
 * Adapts a Provider of AddRemoteSelectListModel into a Factory of
 * AddRemoteSelectListContract.Model, with the module's provideAddRemoteSelectListModel in between.
 * create is the entry point a component uses. The static proxy runs the module method on a model
 * the caller already has, without the provider.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectListContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectListModule_ProvideAddRemoteSelectListModelFactory
    implements Factory<AddRemoteSelectListContract.Model> {
  private final AddRemoteSelectListModule module;

  private final Provider<AddRemoteSelectListModel> modelProvider;

  public AddRemoteSelectListModule_ProvideAddRemoteSelectListModelFactory(
      AddRemoteSelectListModule module, Provider<AddRemoteSelectListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRemoteSelectListContract.Model get() {
    // The provider is consulted on every get, and nothing is cached in this class. A null returned
    // by the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectListContract.Model> create(
      AddRemoteSelectListModule module, Provider<AddRemoteSelectListModel> modelProvider) {
    return new AddRemoteSelectListModule_ProvideAddRemoteSelectListModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link AddRemoteSelectListModule#provideAddRemoteSelectListModel(AddRemoteSelectListModel)}.
   */
  public static AddRemoteSelectListContract.Model proxyProvideAddRemoteSelectListModel(
      AddRemoteSelectListModule instance, AddRemoteSelectListModel model) {
    // The direct path skips the null check, so a null argument is returned as null.
    return instance.provideAddRemoteSelectListModel(model);
  }
}
