/*
 * Supplies AddRemoteContract.View to Dagger by reading the view held by the AddRemoteModule the
 * factory was created with. create and the static proxy give two routes to the same module method.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteModule_ProvideAddRemoteViewFactory implements Factory<AddRemoteContract.View> {
  private final AddRemoteModule module;

  public AddRemoteModule_ProvideAddRemoteViewFactory(AddRemoteModule module) {
    this.module = module;
  }

  @Override
  public AddRemoteContract.View get() {
    // Throws NullPointerException with this message when the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.provideAddRemoteView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteContract.View> create(AddRemoteModule module) {
    return new AddRemoteModule_ProvideAddRemoteViewFactory(module);
  }

  /** Proxies {@link AddRemoteModule#provideAddRemoteView()}. */
  public static AddRemoteContract.View proxyProvideAddRemoteView(AddRemoteModule instance) {
    // This path has no null check, so a null view is returned as is.
    return instance.provideAddRemoteView();
  }
}
