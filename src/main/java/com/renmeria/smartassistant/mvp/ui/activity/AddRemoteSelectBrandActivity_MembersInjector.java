/*
 * Dagger members injector for AddRemoteSelectBrandActivity: it keeps a presenter provider and, on
 * injectMembers, takes a presenter from it and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectBrandPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectBrandActivity_MembersInjector
    implements MembersInjector<AddRemoteSelectBrandActivity> {
  private final Provider<AddRemoteSelectBrandPresenter> mPresenterProvider;

  public AddRemoteSelectBrandActivity_MembersInjector(
      Provider<AddRemoteSelectBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectBrandActivity> create(
      Provider<AddRemoteSelectBrandPresenter> mPresenterProvider) {
    return new AddRemoteSelectBrandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectBrandActivity instance) {
    // Asks the provider on each call, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
