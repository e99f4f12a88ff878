/*
 * Supplies SecurityModel instances for Dagger: each get() pulls an IRepositoryManager from the
 * stored provider and builds a new SecurityModel with it, and the static create() only wraps the
 * constructor.
 */
package com.renmeria.smartassistant.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityModel_Factory implements Factory<SecurityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SecurityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SecurityModel get() {
    // A new SecurityModel is built on every call, so sharing depends on how the provider is
    // scoped.
    return new SecurityModel(repositoryManagerProvider.get());
  }

  public static Factory<SecurityModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SecurityModel_Factory(repositoryManagerProvider);
  }
}
