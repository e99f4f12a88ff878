/*
 * Produces AddRemoteSelectModelContract.Model for Dagger: it takes an AddRemoteSelectModelModel
 * from modelProvider and hands it to the module's provideAddRemoteSelectModelModel. create builds
 * the factory for a component to keep. The static proxy performs the same module call on a model
 * the caller passes in, leaving the provider out.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectModelContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectModelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectModelModule_ProvideAddRemoteSelectModelModelFactory
    implements Factory<AddRemoteSelectModelContract.Model> {
  private final AddRemoteSelectModelModule module;

  private final Provider<AddRemoteSelectModelModel> modelProvider;

  public AddRemoteSelectModelModule_ProvideAddRemoteSelectModelModelFactory(
      AddRemoteSelectModelModule module, Provider<AddRemoteSelectModelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRemoteSelectModelContract.Model get() {
    // Each get goes back to modelProvider, so reuse of a model depends only on that provider. A
    // null from the module leads to NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectModelModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectModelContract.Model> create(
      AddRemoteSelectModelModule module, Provider<AddRemoteSelectModelModel> modelProvider) {
    return new AddRemoteSelectModelModule_ProvideAddRemoteSelectModelModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link AddRemoteSelectModelModule#provideAddRemoteSelectModelModel(AddRemoteSelectModelModel)}.
   */
  public static AddRemoteSelectModelContract.Model proxyProvideAddRemoteSelectModelModel(
      AddRemoteSelectModelModule instance, AddRemoteSelectModelModel model) {
    // This path applies no null check, so a null model comes back unchanged.
    return instance.provideAddRemoteSelectModelModel(model);
  }
}
