/*
 * Holds the View handed to its constructor and offers it, together with the EasyDiyCtrlModel that
 * Dagger injects, as the EasyDiyCtrl contract's View and Model bindings.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.EasyDiyCtrlContract;
import com.renmeria.smartassistant.mvp.model.EasyDiyCtrlModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
//构建EasyDiyCtrlModule时,将EasyDiyCtrlContract.View回传进去,提供presenter的构造函数需要的View
public class EasyDiyCtrlModule {
    /**
     * Set only by the constructor; a null value makes the view factory's get() throw.
     */
    private EasyDiyCtrlContract.View view;

    /**
     * 构建EasyDiyCtrlModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public EasyDiyCtrlModule(EasyDiyCtrlContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EasyDiyCtrlContract.View provideEasyDiyCtrlView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    EasyDiyCtrlContract.Model provideEasyDiyCtrlModel(EasyDiyCtrlModel model) {
        return model;
    }


}
