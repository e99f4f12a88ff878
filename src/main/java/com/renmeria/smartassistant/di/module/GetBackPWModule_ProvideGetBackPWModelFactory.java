/*
 * Adapts GetBackPWModule's model binding to Dagger's Factory interface: each get() takes a
 * GetBackPWModel from modelProvider, passes it through the module, and rejects a null result.
 * create() pairs a module with a provider for a component, while the static proxy calls the module
 * method with a caller-supplied model and skips the null check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.GetBackPWContract;
import com.renmeria.smartassistant.mvp.model.GetBackPWModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetBackPWModule_ProvideGetBackPWModelFactory implements Factory<GetBackPWContract.Model> {
  private final GetBackPWModule module;

  private final Provider<GetBackPWModel> modelProvider;

  public GetBackPWModule_ProvideGetBackPWModelFactory(GetBackPWModule module,
      Provider<GetBackPWModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GetBackPWContract.Model get() {
    // modelProvider.get() runs on every call, so whether repeated calls share one model depends on
    // how that provider is scoped; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetBackPWModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBackPWContract.Model> create(GetBackPWModule module,
      Provider<GetBackPWModel> modelProvider) {
    return new GetBackPWModule_ProvideGetBackPWModelFactory(module, modelProvider);
  }

  /** Proxies {@link GetBackPWModule#provideGetBackPWModel(GetBackPWModel)}. */
  public static GetBackPWContract.Model proxyProvideGetBackPWModel(GetBackPWModule instance,
      GetBackPWModel model) {
    return instance.provideGetBackPWModel(model);
  }
}
