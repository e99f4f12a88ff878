/*
 * Dagger module for the AddRemoteSelectType contract. It returns the constructor's view as
 * AddRemoteSelectTypeContract.View and binds the AddRemoteSelectTypeModel that Dagger builds to
 * AddRemoteSelectTypeContract.Model, each marked ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectTypeContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectTypeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectTypeModule {
    private AddRemoteSelectTypeContract.View view;

    /**
     * 构建AddRemoteSelectTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRemoteSelectTypeModule(AddRemoteSelectTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectTypeContract.View provideAddRemoteSelectTypeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectTypeContract.Model provideAddRemoteSelectTypeModel(AddRemoteSelectTypeModel model) {
        return model;
    }
}
