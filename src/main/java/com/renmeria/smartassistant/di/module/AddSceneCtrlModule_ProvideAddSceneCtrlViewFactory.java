/*
 * Hands the View stored in the module to Dagger. get() reads it through provideAddSceneCtrlView
 * and checks it for null, create() wraps a module in a new factory, and the static proxy reads the
 * View without that check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory implements Factory<AddSceneCtrlContract.View> {

    private final AddSceneCtrlModule module;

    public AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory(AddSceneCtrlModule module) {
        this.module = module;
    }

    @Override
    public AddSceneCtrlContract.View get() {
        //严谨的做法  presenter构造函数需要AddSceneCtrlContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideAddSceneCtrlView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddSceneCtrlContract.View> create(AddSceneCtrlModule module) {
        return new AddSceneCtrlModule_ProvideAddSceneCtrlViewFactory(module);
    }

    /**
     * Unlike get(), returns whatever the module holds, null included.
     */
    public static AddSceneCtrlContract.View proxyProvideAddSceneCtrlView(AddSceneCtrlModule instance) {
        return instance.provideAddSceneCtrlView();
    }
}
