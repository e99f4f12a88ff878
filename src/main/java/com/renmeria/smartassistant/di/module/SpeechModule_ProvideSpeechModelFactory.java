package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.renmeria.smartassistant.mvp.model.SpeechModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts SpeechModule's model binding to Dagger's Factory: get() takes a SpeechModel from
 * modelProvider, passes it through the module, and rejects a null result. create() pairs a module
 * with a provider, and the static proxy calls the module method directly with a caller-supplied
 * model and no null check.
 */
public final class SpeechModule_ProvideSpeechModelFactory implements Factory<SpeechContract.Model> {
  private final SpeechModule module;

  private final Provider<SpeechModel> modelProvider;

  public SpeechModule_ProvideSpeechModelFactory(SpeechModule module,
      Provider<SpeechModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpeechContract.Model get() {
    // The provider is asked on every call; the module returns its argument unchanged, so null here
    // comes only from the provider.
    return Preconditions.checkNotNull(module.provideSpeechModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpeechContract.Model> create(SpeechModule module,
      Provider<SpeechModel> modelProvider) {
    return new SpeechModule_ProvideSpeechModelFactory(module, modelProvider);
  }

  /** Proxies {@link SpeechModule#provideSpeechModel(SpeechModel)}. */
  public static SpeechContract.Model proxyProvideSpeechModel(SpeechModule instance,
      SpeechModel model) {
    return instance.provideSpeechModel(model);
  }
}
