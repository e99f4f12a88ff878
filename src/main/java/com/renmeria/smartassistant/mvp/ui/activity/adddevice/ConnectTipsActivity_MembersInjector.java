/*
 * Dagger members injector for ConnectTipsActivity: create wraps a presenter Provider, and each
 * injectMembers call takes a presenter from that provider and assigns it to the activity through
 * BaseActivity_MembersInjector.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectTipsActivity_MembersInjector implements MembersInjector<ConnectTipsActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public ConnectTipsActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectTipsActivity> create(Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new ConnectTipsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectTipsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
