/*
 * Supplies a RoomFragment with its presenter: the stored provider yields a RoomPresenter on each
 * injectMembers call, which the base fragment's setter assigns.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import com.renmeria.smartassistant.mvp.presenter.RoomPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomFragment_MembersInjector implements MembersInjector<RoomFragment> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public RoomFragment_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RoomFragment> create(Provider<RoomPresenter> mPresenterProvider) {
    return new RoomFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RoomFragment instance) {
    // get() is called per injection, so presenter reuse depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
