/*
 * Keeps the View passed to its constructor and provides it, with the injected DiyModel, as the Diy
 * contract's View and Model bindings.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.DiyContract;
import com.renmeria.smartassistant.mvp.model.DiyModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
//构建DiyModule时,将DiyContract.View回传进去,提供presenter的构造函数需要的View
public class DiyModule {
    /**
     * Assigned once in the constructor; if it is null, the view factory's get() throws.
     */
    private DiyContract.View view;

    /**
     * 构建DiyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DiyModule(DiyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DiyContract.View provideDiyView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    DiyContract.Model provideDiyModel(DiyModel model) {
        return model;
    }


}
