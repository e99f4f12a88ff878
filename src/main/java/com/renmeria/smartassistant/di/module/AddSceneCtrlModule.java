/*
 * Keeps the View passed to its constructor and offers it to Dagger, along with the
 * AddSceneCtrlModel that Dagger supplies, as the AddSceneCtrl contract's View and Model bindings.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.renmeria.smartassistant.mvp.model.AddSceneCtrlModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
//构建AddSceneCtrlModule时,将AddSceneCtrlContract.View回传进去,提供presenter的构造函数需要的View
public class AddSceneCtrlModule {
    /**
     * Set once in the constructor; if it is null, the view factory's get() throws.
     */
    private AddSceneCtrlContract.View view;

    /**
     * 构建AddSceneCtrlModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddSceneCtrlModule(AddSceneCtrlContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddSceneCtrlContract.View provideAddSceneCtrlView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    AddSceneCtrlContract.Model provideAddSceneCtrlModel(AddSceneCtrlModel model) {
        return model;
    }


}
