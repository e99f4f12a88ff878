/*
 * Supplies the GetBackPWContract view and model to Dagger under activity scope: the view is
 * whatever object was passed to the constructor, and the model is the injected GetBackPWModel,
 * exposed only through its contract interface.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.GetBackPWContract;
import com.renmeria.smartassistant.mvp.model.GetBackPWModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GetBackPWModule {

    private GetBackPWContract.View view;

    public GetBackPWModule(GetBackPWContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GetBackPWContract.View provideGetBackPWView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GetBackPWContract.Model provideGetBackPWModel(GetBackPWModel model) {
        return model;
    }

}
