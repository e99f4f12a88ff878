/*
 * Injects the Dagger-provided EasyDiyCtrlPresenter into the activity's presenter field through
 * BaseActivity's injector, taking a value from the provider each time injectMembers runs.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.EasyDiyCtrlPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EasyDiyCtrlActivity_MembersInjector implements MembersInjector<EasyDiyCtrlActivity> {
  private final Provider<EasyDiyCtrlPresenter> mPresenterProvider;

  public EasyDiyCtrlActivity_MembersInjector(Provider<EasyDiyCtrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EasyDiyCtrlActivity> create(
      Provider<EasyDiyCtrlPresenter> mPresenterProvider) {
    return new EasyDiyCtrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EasyDiyCtrlActivity instance) {
    // Whether get() returns a new or a shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
