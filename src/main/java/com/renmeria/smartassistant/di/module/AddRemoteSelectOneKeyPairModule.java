/*
 * Dagger module for the AddRemoteSelectOneKeyPair contract. It supplies the view handed to its
 * constructor as AddRemoteSelectOneKeyPairContract.View and the AddRemoteSelectOneKeyPairModel
 * that Dagger constructs as AddRemoteSelectOneKeyPairContract.Model, both scoped to ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectOneKeyPairModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectOneKeyPairModule {
    private AddRemoteSelectOneKeyPairContract.View view;

    /**
     * 构建AddRemoteSelectOneKeyPairModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRemoteSelectOneKeyPairModule(AddRemoteSelectOneKeyPairContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectOneKeyPairContract.View provideAddRemoteSelectOneKeyPairView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectOneKeyPairContract.Model provideAddRemoteSelectOneKeyPairModel(AddRemoteSelectOneKeyPairModel model) {
        return model;
    }
}
