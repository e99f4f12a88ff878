/*
 * Dagger MembersInjector for ConnectA1_1_DeviceActivity. create wraps a GetBackPSWPresenter
 * provider, and each injectMembers call takes one presenter from it.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectA1_1_DeviceActivity_MembersInjector implements MembersInjector<ConnectA1_1_DeviceActivity> {
    private final Provider<GetBackPSWPresenter> mPresenterProvider;

    public ConnectA1_1_DeviceActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ConnectA1_1_DeviceActivity> create(Provider<GetBackPSWPresenter> mPresenterProvider) {
        return new ConnectA1_1_DeviceActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ConnectA1_1_DeviceActivity instance) {
        // The presenter is assigned through the base activity's injector, which sets mPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
