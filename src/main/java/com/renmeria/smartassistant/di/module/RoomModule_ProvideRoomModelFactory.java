package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RoomContract;
import com.renmeria.smartassistant.mvp.model.RoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts RoomModule's model binding to Dagger's Factory: get() takes a RoomModel from
 * modelProvider, passes it through the module, and throws if the result is null. create() builds
 * the factory for a component, and the static proxy calls the module directly with a
 * caller-supplied model.
 */
public final class RoomModule_ProvideRoomModelFactory implements Factory<RoomContract.Model> {
  private final RoomModule module;

  private final Provider<RoomModel> modelProvider;

  public RoomModule_ProvideRoomModelFactory(RoomModule module, Provider<RoomModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RoomContract.Model get() {
    // The provider is queried on every call; the module returns its argument unchanged, so a null
    // here means the provider yielded null.
    return Preconditions.checkNotNull(module.provideRoomModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomContract.Model> create(RoomModule module,
      Provider<RoomModel> modelProvider) {
    return new RoomModule_ProvideRoomModelFactory(module, modelProvider);
  }

  /** Proxies {@link RoomModule#provideRoomModel(RoomModel)}. */
  public static RoomContract.Model proxyProvideRoomModel(RoomModule instance, RoomModel model) {
    return instance.provideRoomModel(model);
  }
}
