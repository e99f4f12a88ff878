/*
 * Dagger module for the AddRemoteSelectBrand contract. It returns the view passed to its
 * constructor as the contract's View and exposes the AddRemoteSelectBrandModel that Dagger
 * constructs as its Model, both marked ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectBrandContract;
import com.renmeria.smartassistant.mvp.model.AddRemoteSelectBrandModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AddRemoteSelectBrandModule {
    private AddRemoteSelectBrandContract.View view;

    /**
     * 构建AddRemoteSelectBrandModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddRemoteSelectBrandModule(AddRemoteSelectBrandContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectBrandContract.View provideAddRemoteSelectBrandView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddRemoteSelectBrandContract.Model provideAddRemoteSelectBrandModel(AddRemoteSelectBrandModel model) {
        return model;
    }
}
