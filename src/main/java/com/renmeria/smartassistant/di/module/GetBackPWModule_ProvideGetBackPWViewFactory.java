/*
 * Wraps GetBackPWModule's view binding as a Dagger Factory. get() returns the view the module was
 * built with and throws NullPointerException if that view is null; the static proxy returns the
 * same view without the check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.GetBackPWContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetBackPWModule_ProvideGetBackPWViewFactory implements Factory<GetBackPWContract.View> {
  private final GetBackPWModule module;

  public GetBackPWModule_ProvideGetBackPWViewFactory(GetBackPWModule module) {
    this.module = module;
  }

  @Override
  public GetBackPWContract.View get() {
    // A module constructed with a null view fails here, when the view is first injected, rather
    // than later when the view is used.
    return Preconditions.checkNotNull(module.provideGetBackPWView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetBackPWContract.View> create(GetBackPWModule module) {
    return new GetBackPWModule_ProvideGetBackPWViewFactory(module);
  }

  /** Proxies {@link GetBackPWModule#provideGetBackPWView()}. */
  public static GetBackPWContract.View proxyProvideGetBackPWView(GetBackPWModule instance) {
    return instance.provideGetBackPWView();
  }
}
