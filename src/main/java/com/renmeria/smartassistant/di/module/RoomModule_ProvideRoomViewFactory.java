/*
 * Wraps RoomModule's view binding as a Dagger Factory; get() returns the view held by the module
 * and throws NullPointerException if it is null, while the static proxy skips the check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomViewFactory implements Factory<RoomContract.View> {
  private final RoomModule module;

  public RoomModule_ProvideRoomViewFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RoomContract.View get() {
    // Throws exactly when the module was constructed with a null view.
    return Preconditions.checkNotNull(module.provideRoomView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomContract.View> create(RoomModule module) {
    return new RoomModule_ProvideRoomViewFactory(module);
  }

  /** Proxies {@link RoomModule#provideRoomView()}. */
  public static RoomContract.View proxyProvideRoomView(RoomModule instance) {
    return instance.provideRoomView();
  }
}
