/*
 * Supplies the RemoteControlMainContract view and model to Dagger under activity scope: the view
 * is the object given to the constructor, and the model is the injected RemoteControlMainModel,
 * handed out only as its contract interface.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RemoteControlMainContract;
import com.renmeria.smartassistant.mvp.model.RemoteControlMainModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RemoteControlMainModule {

    /**
     * Set once by the constructor and returned unchanged by every view request.
     */
    private RemoteControlMainContract.View view;

    public RemoteControlMainModule(RemoteControlMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RemoteControlMainContract.View provideRemoteControlMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RemoteControlMainContract.Model provideRemoteControlMainModel(RemoteControlMainModel model) {
        return model;
    }

}
