/*
 * Supplies GetBackPWTwoActivity's presenter: each injectMembers call takes a GetBackPSWPresenter
 * from the Provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * activity's mPresenter. The static create method is just another way to build the injector around
 * a given Provider.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class GetBackPWTwoActivity_MembersInjector implements MembersInjector<GetBackPWTwoActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public GetBackPWTwoActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetBackPWTwoActivity> create(Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new GetBackPWTwoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetBackPWTwoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
