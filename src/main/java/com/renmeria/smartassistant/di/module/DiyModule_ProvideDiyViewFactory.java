/*
 * Supplies the module's Diy View to Dagger. get() reads it via provideDiyView and checks it for
 * null, create() wraps a module, and the static proxy reads the View unchecked.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.DiyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiyModule_ProvideDiyViewFactory implements Factory<DiyContract.View> {

    private final DiyModule module;

    public DiyModule_ProvideDiyViewFactory(DiyModule module) {
        this.module = module;
    }

    @Override
    public DiyContract.View get() {
        //严谨的做法  presenter构造函数需要DiyContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideDiyView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiyContract.View> create(DiyModule module) {
        return new DiyModule_ProvideDiyViewFactory(module);
    }

    /**
     * Unlike get(), returns null if the module holds null.
     */
    public static DiyContract.View proxyProvideDiyView(DiyModule instance) {
        return instance.provideDiyView();
    }
}
