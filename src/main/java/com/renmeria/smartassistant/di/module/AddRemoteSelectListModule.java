/*
 * Dagger module for the AddRemoteSelectList contract. It provides the constructor's view as
 * AddRemoteSelectListContract.View and binds the AddRemoteSelectListModel that Dagger builds to
 * AddRemoteSelectListContract.Model, both in ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectListContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectListModule {
    private AddRemoteSelectListContract.View view;

    /**
     * 构建AddRemoteSelectListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRemoteSelectListModule(AddRemoteSelectListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectListContract.View provideAddRemoteSelectListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectListContract.Model provideAddRemoteSelectListModel(AddRemoteSelectListModel model) {
        return model;
    }
}
