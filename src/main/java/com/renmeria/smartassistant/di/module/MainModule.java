/*
 * Gives a component the main view held from construction and the injected MainModel as
 * MainContract.Model, both under @ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.MainContract;
import com.renmeria.smartassistant.mvp.model.MainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MainModule {

    private MainContract.View view;

    /**
     * The view passed here is what provideMainView hands out.
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        // Null comes back as is; MainModule_ProvideMainViewFactory.get then throws
        // NullPointerException.
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }

}
