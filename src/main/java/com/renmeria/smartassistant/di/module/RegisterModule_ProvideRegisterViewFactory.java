/*
 * Exposes RegisterModule's view binding as a Dagger Factory; get() returns whatever the module
 * provides and throws NullPointerException on null, while the static proxy returns the module's
 * value without checking it.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // Failing here surfaces a module built without a view at injection time instead of at first
    // use.
    return Preconditions.checkNotNull(module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  /** Proxies {@link RegisterModule#provideRegisterView()}. */
  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    return instance.provideRegisterView();
  }
}
