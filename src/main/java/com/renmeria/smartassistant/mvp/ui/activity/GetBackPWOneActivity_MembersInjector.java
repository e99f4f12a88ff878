/*
 * Supplies GetBackPWOneActivity's presenter: each injectMembers call asks the Provider for a
 * GetBackPWPresenter and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets
 * the activity's mPresenter. The static create method is just another way to build the injector
 * around a given Provider.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.GetBackPWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GetBackPWOneActivity_MembersInjector implements MembersInjector<GetBackPWOneActivity> {
  private final Provider<GetBackPWPresenter> mPresenterProvider;

  public GetBackPWOneActivity_MembersInjector(Provider<GetBackPWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetBackPWOneActivity> create(Provider<GetBackPWPresenter> mPresenterProvider) {
    return new GetBackPWOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetBackPWOneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
