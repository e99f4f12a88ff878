/*
 * Dagger members injector for AboutActivity. It keeps a LoginPresenter provider and, in
 * injectMembers, takes one presenter from it and passes it to the BaseActivity injector, which
 * sets the activity's mPresenter. create is a static factory that behaves like the constructor.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
