/*
 * Dagger members injector for AddRemoteSelectModelActivity. It wraps a presenter Provider and, on
 * each injectMembers call, takes a presenter from that Provider and stores it on the activity
 * through the base activity's injector.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectModelPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectModelActivity_MembersInjector implements MembersInjector<AddRemoteSelectModelActivity> {
  private final Provider<AddRemoteSelectModelPresenter> mPresenterProvider;

  public AddRemoteSelectModelActivity_MembersInjector(
      Provider<AddRemoteSelectModelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectModelActivity> create(
      Provider<AddRemoteSelectModelPresenter> mPresenterProvider) {
    return new AddRemoteSelectModelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectModelActivity instance) {
    // Whether each call gets a new presenter or a shared one is decided by the Provider's binding,
    // not here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
