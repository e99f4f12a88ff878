/*
 * Supplies AddRemoteContract.Model to Dagger by taking an AddRemoteModel from modelProvider and
 * passing it through the module's provideAddRemoteModel. The static create builds a factory
 * instance for a component to hold. proxyProvideAddRemoteModel calls the same module method
 * directly with a model the caller already has.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteModule_ProvideAddRemoteModelFactory implements Factory<AddRemoteContract.Model> {
  private final AddRemoteModule module;

  private final Provider<AddRemoteModel> modelProvider;

  public AddRemoteModule_ProvideAddRemoteModelFactory(
      AddRemoteModule module, Provider<AddRemoteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRemoteContract.Model get() {
    // Nothing is cached here: each get asks modelProvider again and sends the result through the
    // module. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddRemoteModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteContract.Model> create(
      AddRemoteModule module, Provider<AddRemoteModel> modelProvider) {
    return new AddRemoteModule_ProvideAddRemoteModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddRemoteModule#provideAddRemoteModel(AddRemoteModel)}. */
  public static AddRemoteContract.Model proxyProvideAddRemoteModel(
      AddRemoteModule instance, AddRemoteModel model) {
    // Bypasses both the provider and the null check, so a null model passes straight through.
    return instance.provideAddRemoteModel(model);
  }
}
