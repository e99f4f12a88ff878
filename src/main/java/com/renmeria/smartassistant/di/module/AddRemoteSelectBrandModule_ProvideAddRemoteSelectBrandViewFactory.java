/*
 * Exposes the view stored in an AddRemoteSelectBrandModule as a Dagger Factory for
 * AddRemoteSelectBrandContract.View. get, create and the static proxy all end in the module's
 * provideAddRemoteSelectBrandView.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory
    implements Factory<AddRemoteSelectBrandContract.View> {
  private final AddRemoteSelectBrandModule module;

  public AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory(
      AddRemoteSelectBrandModule module) {
    this.module = module;
  }

  @Override
  public AddRemoteSelectBrandContract.View get() {
    // get keeps no copy of its own, so it returns whatever reference the module holds at the time
    // of the call. If that reference is null, it throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectBrandView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectBrandContract.View> create(AddRemoteSelectBrandModule module) {
    return new AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory(module);
  }

  /** Proxies {@link AddRemoteSelectBrandModule#provideAddRemoteSelectBrandView()}. */
  public static AddRemoteSelectBrandContract.View proxyProvideAddRemoteSelectBrandView(
      AddRemoteSelectBrandModule instance) {
    // Unlike get, this returns null unchecked if the module holds no view.
    return instance.provideAddRemoteSelectBrandView();
  }
}
