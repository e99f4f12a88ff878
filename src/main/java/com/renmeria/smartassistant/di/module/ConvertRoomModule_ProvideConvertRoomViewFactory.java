/*
 * Gives Dagger the View stored in the module. get() reads it via provideConvertRoomView and checks
 * it for null, create() wraps a module in a new factory, and the static proxy reads the View
 * without that check.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConvertRoomModule_ProvideConvertRoomViewFactory implements Factory<ConvertRoomContract.View> {

    private final ConvertRoomModule module;

    public ConvertRoomModule_ProvideConvertRoomViewFactory(ConvertRoomModule module) {
        this.module = module;
    }

    @Override
    public ConvertRoomContract.View get() {
        //严谨的做法  presenter构造函数需要ConvertRoomContract.View提供。所以,这里先单查一下是否返回null，警告我们一下，
        return Preconditions.checkNotNull(module.provideConvertRoomView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConvertRoomContract.View> create(ConvertRoomModule module) {
        return new ConvertRoomModule_ProvideConvertRoomViewFactory(module);
    }

    /**
     * Unlike get(), returns the module's View even when it is null.
     */
    public static ConvertRoomContract.View proxyProvideConvertRoomView(ConvertRoomModule instance) {
        return instance.provideConvertRoomView();
    }
}
