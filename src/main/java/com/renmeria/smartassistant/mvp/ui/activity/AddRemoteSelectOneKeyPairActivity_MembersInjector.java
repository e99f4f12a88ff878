/*
 * Injects the presenter into the activity: create wraps a presenter provider, and injectMembers
 * takes one presenter from it and hands it to the base activity's presenter field.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectOneKeyPairPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairActivity_MembersInjector implements MembersInjector<AddRemoteSelectOneKeyPairActivity> {
  private final Provider<AddRemoteSelectOneKeyPairPresenter> mPresenterProvider;

  public AddRemoteSelectOneKeyPairActivity_MembersInjector(Provider<AddRemoteSelectOneKeyPairPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectOneKeyPairActivity> create(Provider<AddRemoteSelectOneKeyPairPresenter> mPresenterProvider) {
    return new AddRemoteSelectOneKeyPairActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectOneKeyPairActivity instance) {
    // get() is called on every injection, so the provider decides whether instances share one
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
