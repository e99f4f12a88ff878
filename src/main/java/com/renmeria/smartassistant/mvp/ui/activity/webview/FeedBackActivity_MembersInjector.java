/*
 * Supplies FeedBackActivity's presenter. Each injectMembers call takes a value from the provider
 * and passes it to the base-activity injector, which sets mPresenter.
 */
package com.renmeria.smartassistant.mvp.ui.activity.webview;

import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {

  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // Runs when the activity component injects the activity, so the provider's scope decides
    // whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
