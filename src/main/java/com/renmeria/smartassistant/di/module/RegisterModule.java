/*
 * Binds the register view passed to the constructor and the injected RegisterModel as
 * RegisterContract.Model, both under @ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RegisterContract;
import com.renmeria.smartassistant.mvp.model.RegisterModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RegisterModule {

    private RegisterContract.View view;

    /**
     * The view passed here is what provideRegisterView hands out.
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegisterContract.View provideRegisterView() {
        // Returns the constructor's value unchanged, null included, since the field is set only
        // once.
        return this.view;
    }

    @ActivityScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }

}
