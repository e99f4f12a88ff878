/*
 * Wraps RemoteControlMainModule's view binding as a Dagger Factory. get() returns the view stored
 * in the module and throws NullPointerException if it is null; the static proxy returns that same
 * view without checking.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RemoteControlMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteControlMainModule_ProvideRemoteControlMainViewFactory implements Factory<RemoteControlMainContract.View> {
  private final RemoteControlMainModule module;

  public RemoteControlMainModule_ProvideRemoteControlMainViewFactory(
      RemoteControlMainModule module) {
    this.module = module;
  }

  @Override
  public RemoteControlMainContract.View get() {
    // Because the module returns the view given to its constructor, this throws exactly when the
    // module was constructed with null.
    return Preconditions.checkNotNull(module.provideRemoteControlMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteControlMainContract.View> create(RemoteControlMainModule module) {
    return new RemoteControlMainModule_ProvideRemoteControlMainViewFactory(module);
  }

  /**
   * Proxies {@link RemoteControlMainModule#provideRemoteControlMainView()}.
   */
  public static RemoteControlMainContract.View proxyProvideRemoteControlMainView(
      RemoteControlMainModule instance) {
    return instance.provideRemoteControlMainView();
  }
}
