/*
 * Wraps SecurityModule's view binding as a Dagger Factory; get() returns the view the module holds
 * and throws NullPointerException if it is null, while the static proxy returns the same value
 * unchecked.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SecurityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModule_ProvideSecurityViewFactory implements Factory<SecurityContract.View> {
  private final SecurityModule module;

  public SecurityModule_ProvideSecurityViewFactory(SecurityModule module) {
    this.module = module;
  }

  @Override
  public SecurityContract.View get() {
    // Because the module returns its constructor argument, this throws exactly when that argument
    // was null.
    return Preconditions.checkNotNull(module.provideSecurityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityContract.View> create(SecurityModule module) {
    return new SecurityModule_ProvideSecurityViewFactory(module);
  }

  /** Proxies {@link SecurityModule#provideSecurityView()}. */
  public static SecurityContract.View proxyProvideSecurityView(SecurityModule instance) {
    return instance.provideSecurityView();
  }
}
