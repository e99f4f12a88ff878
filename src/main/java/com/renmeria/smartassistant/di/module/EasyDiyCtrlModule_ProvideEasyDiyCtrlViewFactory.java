/*
 * Passes the View stored in the module on to Dagger. get() reads it through provideEasyDiyCtrlView
 * and checks it for null, create() wraps a module in a new factory, and the static proxy returns
 * the View without that check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.EasyDiyCtrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory implements Factory<EasyDiyCtrlContract.View> {

    private final EasyDiyCtrlModule module;

    public EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory(EasyDiyCtrlModule module) {
        this.module = module;
    }

    @Override
    public EasyDiyCtrlContract.View get() {
        //严谨的做法  presenter构造函数需要EasyDiyCtrlContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideEasyDiyCtrlView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EasyDiyCtrlContract.View> create(EasyDiyCtrlModule module) {
        return new EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory(module);
    }

    /**
     * Skips the null check in get() and returns the module's View as it is.
     */
    public static EasyDiyCtrlContract.View proxyProvideEasyDiyCtrlView(EasyDiyCtrlModule instance) {
        return instance.provideEasyDiyCtrlView();
    }
}
