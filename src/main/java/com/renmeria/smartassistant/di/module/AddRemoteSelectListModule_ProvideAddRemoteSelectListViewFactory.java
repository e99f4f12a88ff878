/*
 * Wraps an AddRemoteSelectListModule so Dagger can ask it for AddRemoteSelectListContract.View;
 * create and the static proxy both lead to provideAddRemoteSelectListView.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectListModule_ProvideAddRemoteSelectListViewFactory
    implements Factory<AddRemoteSelectListContract.View> {
  private final AddRemoteSelectListModule module;

  public AddRemoteSelectListModule_ProvideAddRemoteSelectListViewFactory(
      AddRemoteSelectListModule module) {
    this.module = module;
  }

  @Override
  public AddRemoteSelectListContract.View get() {
    // Every get reads the module's field again. A null view makes this call throw
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectListContract.View> create(AddRemoteSelectListModule module) {
    return new AddRemoteSelectListModule_ProvideAddRemoteSelectListViewFactory(module);
  }

  /** Proxies {@link AddRemoteSelectListModule#provideAddRemoteSelectListView()}. */
  public static AddRemoteSelectListContract.View proxyProvideAddRemoteSelectListView(
      AddRemoteSelectListModule instance) {
    // No null check here, unlike get.
    return instance.provideAddRemoteSelectListView();
  }
}
