/*
 * Turns a Provider of AddRemoteSelectOneKeyPairModel into a Factory of
 * AddRemoteSelectOneKeyPairContract.Model, passing each instance through the module's
 * provideAddRemoteSelectOneKeyPairModel. A component gets the factory from create and calls get
 * when the Model is needed. The static proxy offers the same module call to code that already
 * holds a model, without going through the provider.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectOneKeyPairModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairModelFactory
    implements Factory<AddRemoteSelectOneKeyPairContract.Model> {
  private final AddRemoteSelectOneKeyPairModule module;

  private final Provider<AddRemoteSelectOneKeyPairModel> modelProvider;

  public AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairModelFactory(
      AddRemoteSelectOneKeyPairModule module,
      Provider<AddRemoteSelectOneKeyPairModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddRemoteSelectOneKeyPairContract.Model get() {
    // modelProvider is called again on every get, and this class stores no result. If the module
    // returns null, NullPointerException is thrown with the message below and no value reaches the
    // caller.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectOneKeyPairModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectOneKeyPairContract.Model> create(
      AddRemoteSelectOneKeyPairModule module,
      Provider<AddRemoteSelectOneKeyPairModel> modelProvider) {
    return new AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link AddRemoteSelectOneKeyPairModule#provideAddRemoteSelectOneKeyPairModel(AddRemoteSelectOneKeyPairModel)}.
   */
  public static AddRemoteSelectOneKeyPairContract.Model proxyProvideAddRemoteSelectOneKeyPairModel(
      AddRemoteSelectOneKeyPairModule instance, AddRemoteSelectOneKeyPairModel model) {
    // This direct call skips the null check done in get.
    return instance.provideAddRemoteSelectOneKeyPairModel(model);
  }
}
