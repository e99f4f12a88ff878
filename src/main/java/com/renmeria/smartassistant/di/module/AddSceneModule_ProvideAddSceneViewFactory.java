/*
 * Passes the module's stored AddScene View to Dagger. get() fetches it through provideAddSceneView
 * and checks it for null, create() makes a factory around a module, and the static proxy returns
 * the View without checking.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddSceneContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddSceneModule_ProvideAddSceneViewFactory implements Factory<AddSceneContract.View> {

    private final AddSceneModule module;

    public AddSceneModule_ProvideAddSceneViewFactory(AddSceneModule module) {
        this.module = module;
    }

    @Override
    public AddSceneContract.View get() {
        //严谨的做法  presenter构造函数需要AddSceneContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideAddSceneView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddSceneContract.View> create(AddSceneModule module) {
        return new AddSceneModule_ProvideAddSceneViewFactory(module);
    }

    /**
     * Skips the null check that get() performs.
     */
    public static AddSceneContract.View proxyProvideAddSceneView(AddSceneModule instance) {
        return instance.provideAddSceneView();
    }
}
