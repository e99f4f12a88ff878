/*
 * Dagger module for the AddRemoteSelectModel contract. The view passed to the constructor becomes
 * AddRemoteSelectModelContract.View, and the AddRemoteSelectModelModel that Dagger constructs
 * becomes AddRemoteSelectModelContract.Model, each under ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectModelContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectModelModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectModelModule {
    private AddRemoteSelectModelContract.View view;

    /**
     * 构建AddRemoteSelectModelModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRemoteSelectModelModule(AddRemoteSelectModelContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectModelContract.View provideAddRemoteSelectModelView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectModelContract.Model provideAddRemoteSelectModelModel(AddRemoteSelectModelModel model) {
        return model;
    }
}
