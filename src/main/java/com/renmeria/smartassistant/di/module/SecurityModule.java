/*
 * Supplies the SecurityContract view and model to Dagger under activity scope; the view is the
 * object passed to the constructor and the model is the injected SecurityModel, exposed as
 * SecurityContract.Model.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SecurityContract;
import com.renmeria.smartassistant.mvp.model.SecurityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SecurityModule {

    private SecurityContract.View view;

    public SecurityModule(SecurityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SecurityContract.View provideSecurityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SecurityContract.Model provideSecurityModel(SecurityModel model) {
        return model;
    }

}
