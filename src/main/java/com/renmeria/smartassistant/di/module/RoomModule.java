/*
 * Supplies the RoomContract view and model to Dagger under activity scope; the view comes from the
 * constructor argument and the model is the injected RoomModel, exposed as RoomContract.Model.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.RoomContract;
import com.renmeria.smartassistant.mvp.model.RoomModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RoomModule {

    private RoomContract.View view;

    public RoomModule(RoomContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RoomContract.View provideRoomView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RoomContract.Model provideRoomModel(RoomModel model) {
        return model;
    }

}
