/*
 * Adapts RegisterModule's model binding to Dagger's Factory: get() takes a RegisterModel from
 * modelProvider, passes it to the module's provideRegisterModel, and throws if the result is null.
 * create() builds the factory from a module and provider, and the static proxy calls the module
 * directly with a caller-supplied model and no null check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RegisterContract;
import com.renmeria.smartassistant.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    // The provider is called on each get(), so instance reuse is decided by that provider's
    // binding, not by this factory.
    return Preconditions.checkNotNull(module.provideRegisterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Model> create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  /** Proxies {@link RegisterModule#provideRegisterModel(RegisterModel)}. */
  public static RegisterContract.Model proxyProvideRegisterModel(RegisterModule instance,
      RegisterModel model) {
    return instance.provideRegisterModel(model);
  }
}
