/*
 * Supplies a DiyActivity with its presenter. On each injectMembers call it takes one DiyPresenter
 * from the held Provider and passes it to the base-activity injector, which sets mPresenter. The
 * static create method builds the same injector as the constructor.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.DiyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiyActivity_MembersInjector implements MembersInjector<DiyActivity> {
  private final Provider<DiyPresenter> mPresenterProvider;

  public DiyActivity_MembersInjector(Provider<DiyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiyActivity> create(Provider<DiyPresenter> mPresenterProvider) {
    return new DiyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
