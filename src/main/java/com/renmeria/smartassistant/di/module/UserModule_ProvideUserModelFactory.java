package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.renmeria.smartassistant.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(UserModule module,
      Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    // Asks modelProvider for a UserModel on every call and passes it to the module. A null result
    // throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Model> create(UserModule module,
      Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }

  /** Proxies {@link UserModule#provideUserModel(UserModel)}. */
  public static UserContract.Model proxyProvideUserModel(UserModule instance,
      UserModel model) {
    // Skips get()'s null check, so null passes straight through.
    return instance.provideUserModel(model);
  }
}
