/*
 * Supplies the SpeechContract view and model to Dagger under activity scope; the view is the
 * constructor argument and the model is the injected SpeechModel, handed out only as
 * SpeechContract.Model.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SpeechContract;
import com.renmeria.smartassistant.mvp.model.SpeechModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SpeechModule {

    private SpeechContract.View view;

    public SpeechModule(SpeechContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SpeechContract.View provideSpeechView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SpeechContract.Model provideSpeechModel(SpeechModel model) {
        return model;
    }

}
