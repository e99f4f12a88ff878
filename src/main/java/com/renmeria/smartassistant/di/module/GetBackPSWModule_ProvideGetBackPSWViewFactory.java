/*
 * Hands the module's GetBackPSW View to Dagger. get() fetches it through provideGetBackPSWView and
 * checks it for null, create() builds a factory around a module, and the static proxy reads the
 * View without checking.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetBackPSWModule_ProvideGetBackPSWViewFactory implements Factory<GetBackPSWContract.View> {

    private final GetBackPSWModule module;

    public GetBackPSWModule_ProvideGetBackPSWViewFactory(GetBackPSWModule module) {
        this.module = module;
    }

    @Override
    public GetBackPSWContract.View get() {
        //严谨的做法  presenter构造函数需要GetBackPSWContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideGetBackPSWView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetBackPSWContract.View> create(GetBackPSWModule module) {
        return new GetBackPSWModule_ProvideGetBackPSWViewFactory(module);
    }

    /**
     * Unlike get(), returns the module's View even when it is null.
     */
    public static GetBackPSWContract.View proxyProvideGetBackPSWView(GetBackPSWModule instance) {
        return instance.provideGetBackPSWView();
    }
}
