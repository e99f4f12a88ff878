/*
 * Dagger members injector for SpeechActivity. create wraps a presenter Provider, and injectMembers
 * asks that provider for a SpeechPresenter and stores it through BaseActivity's injector.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.SpeechPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeechActivity_MembersInjector implements MembersInjector<SpeechActivity> {
  private final Provider<SpeechPresenter> mPresenterProvider;

  public SpeechActivity_MembersInjector(Provider<SpeechPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpeechActivity> create(
      Provider<SpeechPresenter> mPresenterProvider) {
    return new SpeechActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpeechActivity instance) {
    // Calls get() once per injection and sets the presenter field on the given activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
