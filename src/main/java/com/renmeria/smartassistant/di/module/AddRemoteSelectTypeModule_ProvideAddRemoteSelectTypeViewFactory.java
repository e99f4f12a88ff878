/*
 * Lets Dagger read AddRemoteSelectTypeContract.View from an AddRemoteSelectTypeModule. get, create
 * and the static proxy each route to provideAddRemoteSelectTypeView.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeViewFactory
    implements Factory<AddRemoteSelectTypeContract.View> {
  private final AddRemoteSelectTypeModule module;

  public AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeViewFactory(
      AddRemoteSelectTypeModule module) {
    this.module = module;
  }

  @Override
  public AddRemoteSelectTypeContract.View get() {
    // The view is fetched from the module on each call rather than stored here. A module
    // constructed with a null view makes get throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectTypeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectTypeContract.View> create(
      AddRemoteSelectTypeModule module) {
    return new AddRemoteSelectTypeModule_ProvideAddRemoteSelectTypeViewFactory(module);
  }

  /** Proxies {@link AddRemoteSelectTypeModule#provideAddRemoteSelectTypeView()}. */
  public static AddRemoteSelectTypeContract.View proxyProvideAddRemoteSelectTypeView(
      AddRemoteSelectTypeModule instance) {
    // Returns the module's view unchecked, so a null view is handed back as null.
    return instance.provideAddRemoteSelectTypeView();
  }
}
