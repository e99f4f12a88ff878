/*
 * Dagger members injector for AddActivity. It keeps an AddScenePresenter provider and, in
 * injectMembers, takes one presenter from it and passes it to the BaseActivity injector, which
 * sets the activity's mPresenter. create is a static factory that behaves like the constructor.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import com.renmeria.smartassistant.mvp.presenter.AddScenePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddActivity_MembersInjector implements MembersInjector<AddActivity> {
  private final Provider<AddScenePresenter> mPresenterProvider;

  public AddActivity_MembersInjector(Provider<AddScenePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddActivity> create(
      Provider<AddScenePresenter> mPresenterProvider) {
    return new AddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
