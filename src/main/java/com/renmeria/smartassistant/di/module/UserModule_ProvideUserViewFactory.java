/*
 * Hands Dagger the UserContract.View that UserModule supplies: each get() call asks the module
 * again, and create() wraps a module in a new factory.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserViewFactory implements Factory<UserContract.View> {
  private final UserModule module;

  public UserModule_ProvideUserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    // A null view from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideUserView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.View> create(UserModule module) {
    return new UserModule_ProvideUserViewFactory(module);
  }

  /** Proxies {@link UserModule#provideUserView()}. */
  public static UserContract.View proxyProvideUserView(UserModule instance) {
    // Unlike get(), this proxy has no null check, so a null view passes straight through.
    return instance.provideUserView();
  }
}
