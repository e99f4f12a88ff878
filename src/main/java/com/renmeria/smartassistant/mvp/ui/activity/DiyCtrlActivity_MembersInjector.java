/*
 * Supplies a DiyCtrlActivity with its presenter. On each injectMembers call it takes one
 * DiyCtrlPresenter from the held Provider and passes it to the base-activity injector, which sets
 * the activity's presenter field. The static create method builds the same injector as the
 * constructor.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.DiyCtrlPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiyCtrlActivity_MembersInjector implements MembersInjector<DiyCtrlActivity> {
  private final Provider<DiyCtrlPresenter> mPresenterProvider;

  public DiyCtrlActivity_MembersInjector(Provider<DiyCtrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiyCtrlActivity> create(
      Provider<DiyCtrlPresenter> mPresenterProvider) {
    return new DiyCtrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiyCtrlActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
