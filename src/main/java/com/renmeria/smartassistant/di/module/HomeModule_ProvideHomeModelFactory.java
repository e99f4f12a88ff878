/*
 * Adapts HomeModule's model binding to Dagger's Factory: get() pulls a HomeModel from
 * modelProvider, hands it to the module's provideHomeModel, and checks that the result is not
 * null. create() wires a module and a provider into a new factory, and the static proxy calls the
 * module method directly with a model the caller supplies.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.HomeContract;
import com.renmeria.smartassistant.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module,
      Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // The provider is queried on every get(); a null result throws NullPointerException naming the
    // non-@Nullable rule.
    return Preconditions.checkNotNull(module.provideHomeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link HomeModule#provideHomeModel(HomeModel)}. */
  public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
    return instance.provideHomeModel(model);
  }
}
