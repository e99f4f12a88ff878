/*
 * Returns the DiyCtrl View held by the module. get() fetches it through provideDiyCtrlView and
 * checks it for null, create() builds a factory around a module, and the static proxy skips the
 * check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.DiyCtrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiyCtrlModule_ProvideDiyCtrlViewFactory implements Factory<DiyCtrlContract.View> {

    private final DiyCtrlModule module;

    public DiyCtrlModule_ProvideDiyCtrlViewFactory(DiyCtrlModule module) {
        this.module = module;
    }

    @Override
    public DiyCtrlContract.View get() {
        //严谨的做法  presenter构造函数需要DiyCtrlContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideDiyCtrlView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiyCtrlContract.View> create(DiyCtrlModule module) {
        return new DiyCtrlModule_ProvideDiyCtrlViewFactory(module);
    }

    /**
     * Returns the module's View as is, even when it is null.
     */
    public static DiyCtrlContract.View proxyProvideDiyCtrlView(DiyCtrlModule instance) {
        return instance.provideDiyCtrlView();
    }
}
