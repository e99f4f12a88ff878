/*
 * Supplies AddSceneCtrlActivity's presenter. create wraps a presenter provider, and injectMembers
 * asks that provider for an instance and stores it through the BaseActivity presenter injector.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddSceneCtrlPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSceneCtrlActivity_MembersInjector implements MembersInjector<AddSceneCtrlActivity> {
  private final Provider<AddSceneCtrlPresenter> mPresenterProvider;

  public AddSceneCtrlActivity_MembersInjector(Provider<AddSceneCtrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSceneCtrlActivity> create(
      Provider<AddSceneCtrlPresenter> mPresenterProvider) {
    return new AddSceneCtrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddSceneCtrlActivity instance) {
    // The provider is asked on every call, so whether the presenter is shared depends on the
    // provider's own scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
