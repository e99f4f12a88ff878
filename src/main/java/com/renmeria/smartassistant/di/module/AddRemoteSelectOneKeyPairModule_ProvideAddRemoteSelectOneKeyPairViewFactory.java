/*
 * Exposes the view kept in an AddRemoteSelectOneKeyPairModule as a Dagger Factory for
 * AddRemoteSelectOneKeyPairContract.View. The instance method get, the static create and the
 * static proxy all end in provideAddRemoteSelectOneKeyPairView.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectOneKeyPairContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairViewFactory
    implements Factory<AddRemoteSelectOneKeyPairContract.View> {
  private final AddRemoteSelectOneKeyPairModule module;

  public AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairViewFactory(
      AddRemoteSelectOneKeyPairModule module) {
    this.module = module;
  }

  @Override
  public AddRemoteSelectOneKeyPairContract.View get() {
    // The module is asked on each call, so get reflects whatever the module currently holds. A
    // null view makes this throw NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectOneKeyPairView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectOneKeyPairContract.View> create(
      AddRemoteSelectOneKeyPairModule module) {
    return new AddRemoteSelectOneKeyPairModule_ProvideAddRemoteSelectOneKeyPairViewFactory(module);
  }

  /** Proxies {@link AddRemoteSelectOneKeyPairModule#provideAddRemoteSelectOneKeyPairView()}. */
  public static AddRemoteSelectOneKeyPairContract.View proxyProvideAddRemoteSelectOneKeyPairView(
      AddRemoteSelectOneKeyPairModule instance) {
    // No null check on this route; a null view is returned as null.
    return instance.provideAddRemoteSelectOneKeyPairView();
  }
}
