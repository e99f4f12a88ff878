/*
 * Supplies AddRemoteActivity with its presenter. Each injectMembers call asks the Dagger Provider
 * for a presenter and passes it to the base activity's presenter injection. Whether that returns a
 * shared instance or a new one depends on the provider's scope. create is a static factory that
 * wraps the provider.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddRemotePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteActivity_MembersInjector implements MembersInjector<AddRemoteActivity> {
  private final Provider<AddRemotePresenter> mPresenterProvider;

  public AddRemoteActivity_MembersInjector(Provider<AddRemotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteActivity> create(
      Provider<AddRemotePresenter> mPresenterProvider) {
    return new AddRemoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
