/*
 * Adapts RemoteControlMainModule's model binding to Dagger's Factory: each get() obtains a
 * RemoteControlMainModel from modelProvider, routes it through the module, and rejects a null
 * result. create() pairs a module with a provider, and the static proxy invokes the module method
 * with a model the caller supplies, without the null check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RemoteControlMainContract;
import com.renmeria.smartassistant.mvp.model.RemoteControlMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteControlMainModule_ProvideRemoteControlMainModelFactory implements Factory<RemoteControlMainContract.Model> {
  private final RemoteControlMainModule module;

  private final Provider<RemoteControlMainModel> modelProvider;

  public RemoteControlMainModule_ProvideRemoteControlMainModelFactory(
      RemoteControlMainModule module, Provider<RemoteControlMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RemoteControlMainContract.Model get() {
    // The provider runs on every get(); since the module returns its argument unchanged, the model
    // is null here only if the provider yields null, which throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideRemoteControlMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteControlMainContract.Model> create(RemoteControlMainModule module,
      Provider<RemoteControlMainModel> modelProvider) {
    return new RemoteControlMainModule_ProvideRemoteControlMainModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link RemoteControlMainModule#provideRemoteControlMainModel(RemoteControlMainModel)}.
   */
  public static RemoteControlMainContract.Model proxyProvideRemoteControlMainModel(
      RemoteControlMainModule instance, RemoteControlMainModel model) {
    return instance.provideRemoteControlMainModel(model);
  }
}
