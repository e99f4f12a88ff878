/*
 * Fills the presenter field of AddRemoteSelectTypeActivity when the activity's component injects
 * it.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectTypePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectTypeActivity_MembersInjector implements MembersInjector<AddRemoteSelectTypeActivity> {
  /**
   * Consulted on each injectMembers call; whether the presenter is fresh or shared depends on the
   * provider's scope.
   */
  private final Provider<AddRemoteSelectTypePresenter> mPresenterProvider;

  public AddRemoteSelectTypeActivity_MembersInjector(
      Provider<AddRemoteSelectTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectTypeActivity> create(
      Provider<AddRemoteSelectTypePresenter> mPresenterProvider) {
    return new AddRemoteSelectTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectTypeActivity instance) {
    // Sets the activity's mPresenter through BaseActivity's injector, which is why mPresenter is
    // usable after setupActivityComponent runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
