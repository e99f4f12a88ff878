/*
 * Lets Dagger obtain AddRemoteSelectModelContract.View from the view held by an
 * AddRemoteSelectModelModule; get, create and the static proxy all go through
 * provideAddRemoteSelectModelView.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddRemoteSelectModelModule_ProvideAddRemoteSelectModelViewFactory
    implements Factory<AddRemoteSelectModelContract.View> {
  private final AddRemoteSelectModelModule module;

  public AddRemoteSelectModelModule_ProvideAddRemoteSelectModelViewFactory(
      AddRemoteSelectModelModule module) {
    this.module = module;
  }

  @Override
  public AddRemoteSelectModelContract.View get() {
    // No value is kept between calls; the module is asked again each time. A module built with a
    // null view causes NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddRemoteSelectModelView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddRemoteSelectModelContract.View> create(
      AddRemoteSelectModelModule module) {
    return new AddRemoteSelectModelModule_ProvideAddRemoteSelectModelViewFactory(module);
  }

  /** Proxies {@link AddRemoteSelectModelModule#provideAddRemoteSelectModelView()}. */
  public static AddRemoteSelectModelContract.View proxyProvideAddRemoteSelectModelView(
      AddRemoteSelectModelModule instance) {
    // Returns the module's view without checking it, so null can come back here.
    return instance.provideAddRemoteSelectModelView();
  }
}
