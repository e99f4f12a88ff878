package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.renmeria.smartassistant.mvp.model.SceneModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts SceneModule's model binding to Dagger's Factory: get() obtains a SceneModel from
 * modelProvider, passes it through the module, and rejects a null result. create() wires a module
 * and provider into a new factory, and the static proxy calls the module directly with a
 * caller-supplied model.
 */
public final class SceneModule_ProvideSceneModelFactory implements Factory<SceneContract.Model> {
  private final SceneModule module;

  private final Provider<SceneModel> modelProvider;

  public SceneModule_ProvideSceneModelFactory(SceneModule module,
      Provider<SceneModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SceneContract.Model get() {
    // Each call asks the provider again; since the module returns its argument as is, null here
    // comes only from the provider.
    return Preconditions.checkNotNull(module.provideSceneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SceneContract.Model> create(SceneModule module,
      Provider<SceneModel> modelProvider) {
    return new SceneModule_ProvideSceneModelFactory(module, modelProvider);
  }

  /** Proxies {@link SceneModule#provideSceneModel(SceneModel)}. */
  public static SceneContract.Model proxyProvideSceneModel(SceneModule instance,
      SceneModel model) {
    return instance.provideSceneModel(model);
  }
}
