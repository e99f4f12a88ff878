/*
 * Produces AddRemoteSelectTypeContract.Model for Dagger by taking an AddRemoteSelectTypeModel from
 * modelProvider and running it through the module's provideAddRemoteSelectTypeModel. create yields
 * the factory a component holds on to. The static proxy calls the module method directly with a
 * model supplied by the caller.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectTypeContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectTypeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeModelFactory
    implements Factory<AddRemoteSelectTypeContract.Model> {
  private final AddRemoteSelectTypeModule module;

  private final Provider<AddRemoteSelectTypeModel> modelProvider;

  public AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeModelFactory(
      AddRemoteSelectTypeModule module, Provider<AddRemoteSelectTypeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRemoteSelectTypeContract.Model get() {
    // Every get requests a model from modelProvider again, with no caching in this class. A null
    // returned by the module triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectTypeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectTypeContract.Model> create(
      AddRemoteSelectTypeModule module, Provider<AddRemoteSelectTypeModel> modelProvider) {
    return new AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link AddRemoteSelectTypeModule#provideAddRemoteSelectTypeModel(AddRemoteSelectTypeModel)}.
   */
  public static AddRemoteSelectTypeContract.Model proxyProvideAddRemoteSelectTypeModel(
      AddRemoteSelectTypeModule instance, AddRemoteSelectTypeModel model) {
    // The null check of get is not applied here, so null passes through.
    return instance.provideAddRemoteSelectTypeModel(model);
  }
}
