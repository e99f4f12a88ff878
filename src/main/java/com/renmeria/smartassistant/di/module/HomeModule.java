/*
 * Hands a Home screen's view and its HomeModel, typed as HomeContract.Model, to a component under
 * @ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.HomeContract;
import com.renmeria.smartassistant.mvp.model.HomeModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class HomeModule {

    private HomeContract.View view;

    /**
     * The view passed here is what provideHomeView hands out.
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideHomeView() {
        // Returns the field exactly as the constructor set it, null included; the field is never
        // reassigned.
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }

}
