/*
 * Supplies SceneFragment's presenter: injectMembers takes a ScenePresenter from the provider and
 * stores it in the fragment through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import com.renmeria.smartassistant.mvp.presenter.ScenePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SceneFragment_MembersInjector implements MembersInjector<SceneFragment> {
  private final Provider<ScenePresenter> mPresenterProvider;

  public SceneFragment_MembersInjector(Provider<ScenePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneFragment> create(Provider<ScenePresenter> mPresenterProvider) {
    return new SceneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneFragment instance) {
    // get() is called once per injection; whether that yields a new or shared presenter depends on
    // the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
