/*
 * Supplies A1SelectActivity with its presenter. create wraps a provider, and injectMembers takes a
 * presenter from that provider and stores it through the base activity's injector. Each
 * injectMembers call makes its own get() call, so whether instances are shared depends on how the
 * provider is scoped.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class A1SelectActivity_MembersInjector implements MembersInjector<A1SelectActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public A1SelectActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<A1SelectActivity> create(
      Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new A1SelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(A1SelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
