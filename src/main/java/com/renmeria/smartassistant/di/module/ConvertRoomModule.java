/*
 * Holds the View handed to its constructor and offers it, with the ConvertRoomModel that Dagger
 * injects, as the ConvertRoom contract's View and Model bindings.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.renmeria.smartassistant.mvp.model.ConvertRoomModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
//构建ConvertRoomModule时,将ConvertRoomContract.View回传进去,提供presenter的构造函数需要的View
public class ConvertRoomModule {
    /**
     * Assigned once in the constructor; if it is null, the view factory's get() throws.
     */
    private ConvertRoomContract.View view;

    /**
     * 构建ConvertRoomModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ConvertRoomModule(ConvertRoomContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConvertRoomContract.View provideConvertRoomView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ConvertRoomContract.Model provideConvertRoomModel(ConvertRoomModel model) {
        return model;
    }


}
