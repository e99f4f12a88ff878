/*
 * Gives a component the user view held from construction and the injected UserModel as
 * UserContract.Model, both under @ActivityScope.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.renmeria.smartassistant.mvp.model.UserModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class UserModule {

    private UserContract.View view;

    /**
     * The view passed here is what provideUserView hands out.
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        // Returns the UserModel as given; UserModule_ProvideUserModelFactory.get throws
        // NullPointerException if this is null.
        return model;
    }

}
