/*
 * Dagger module for the AddRemote contract. It hands the view given to its constructor, and the
 * AddRemoteModel that Dagger builds, to the graph as the contract's View and Model, both under
 * ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteModule {
    private AddRemoteContract.View view;

    /**
     * 构建AddRemoteModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRemoteModule(AddRemoteContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRemoteContract.View provideAddRemoteView() {
        // Returns the stored reference unchanged, so a null given to the constructor comes back
        // out here as null.
        return this.view;
    }

    @ActivityScope
    @Provides
    AddRemoteContract.Model provideAddRemoteModel(AddRemoteModel model) {
        return model;
    }
}
