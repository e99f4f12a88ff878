package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.MainContract;
import com.renmeria.smartassistant.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module,
      Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // Asks modelProvider for a MainModel on every call and passes it to the module. A null result
    // throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Model> create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainModule#provideMainModel(MainModel)}. */
  public static MainContract.Model proxyProvideMainModel(MainModule instance,
      MainModel model) {
    // Skips get()'s null check, so null passes straight through.
    return instance.provideMainModel(model);
  }
}
