/*
 * Dagger members injector for SecurityFragment. It keeps the presenter provider given at
 * construction. On each injectMembers call it asks that provider for a presenter and hands it to
 * the base fragment's injector, which stores it in the fragment's mPresenter.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import com.renmeria.smartassistant.mvp.presenter.SecurityPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SecurityFragment_MembersInjector implements MembersInjector<SecurityFragment> {
  private final Provider<SecurityPresenter> mPresenterProvider;

  public SecurityFragment_MembersInjector(Provider<SecurityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecurityFragment> create(
      Provider<SecurityPresenter> mPresenterProvider) {
    return new SecurityFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecurityFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
