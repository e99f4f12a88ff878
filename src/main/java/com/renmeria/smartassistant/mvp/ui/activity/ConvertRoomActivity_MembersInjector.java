/*
 * Supplies a ConvertRoomActivity with its presenter. On each injectMembers call it takes one
 * ConvertRoomPresenter from the held Provider and passes it to the base-activity injector, which
 * sets the activity's presenter field. The static create method builds the same injector as the
 * constructor.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.ConvertRoomPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvertRoomActivity_MembersInjector implements MembersInjector<ConvertRoomActivity> {
  private final Provider<ConvertRoomPresenter> mPresenterProvider;

  public ConvertRoomActivity_MembersInjector(Provider<ConvertRoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConvertRoomActivity> create(
      Provider<ConvertRoomPresenter> mPresenterProvider) {
    return new ConvertRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConvertRoomActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
