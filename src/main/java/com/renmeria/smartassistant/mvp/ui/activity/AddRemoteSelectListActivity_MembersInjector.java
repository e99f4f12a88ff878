/*
 * Dagger members injector for AddRemoteSelectListActivity: it keeps a presenter provider and, on
 * injectMembers, takes a presenter from it and hands it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectListActivity_MembersInjector
    implements MembersInjector<AddRemoteSelectListActivity> {
  private final Provider<AddRemoteSelectListPresenter> mPresenterProvider;

  public AddRemoteSelectListActivity_MembersInjector(
      Provider<AddRemoteSelectListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectListActivity> create(
      Provider<AddRemoteSelectListPresenter> mPresenterProvider) {
    return new AddRemoteSelectListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectListActivity instance) {
    // Calls the provider on each injection, so presenter sharing depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
