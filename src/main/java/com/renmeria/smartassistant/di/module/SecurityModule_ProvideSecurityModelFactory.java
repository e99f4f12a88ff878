package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SecurityContract;
import com.renmeria.smartassistant.mvp.model.SecurityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts SecurityModule's model binding to Dagger's Factory: each get() pulls a SecurityModel from
 * modelProvider, routes it through the module, and throws if the result is null. create() builds
 * the factory from a module and provider, and the static proxy invokes the module method with a
 * model the caller supplies, without the null check.
 */
public final class SecurityModule_ProvideSecurityModelFactory implements Factory<SecurityContract.Model> {
  private final SecurityModule module;

  private final Provider<SecurityModel> modelProvider;

  public SecurityModule_ProvideSecurityModelFactory(SecurityModule module,
      Provider<SecurityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SecurityContract.Model get() {
    // The provider runs on every call; the module passes its argument straight back, so a null
    // here means the provider yielded null.
    return Preconditions.checkNotNull(module.provideSecurityModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityContract.Model> create(SecurityModule module,
      Provider<SecurityModel> modelProvider) {
    return new SecurityModule_ProvideSecurityModelFactory(module, modelProvider);
  }

  /** Proxies {@link SecurityModule#provideSecurityModel(SecurityModel)}. */
  public static SecurityContract.Model proxyProvideSecurityModel(SecurityModule instance,
      SecurityModel model) {
    return instance.provideSecurityModel(model);
  }
}
