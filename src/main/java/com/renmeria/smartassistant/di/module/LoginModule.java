/*
 * Supplies the login view held from construction and the injected LoginModel, typed as
 * LoginContract.Model, both under @ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.LoginContract;
import com.renmeria.smartassistant.mvp.model.LoginModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LoginModule {

    private LoginContract.View view;

    /**
     * The view passed here is what provideLoginView hands out.
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        // No wrapping or copying: the LoginModel the component built is returned as the model
        // interface.
        return model;
    }

}
