/*
 * Supplies the SceneContract view and model to Dagger under activity scope; the view is the
 * constructor argument and the model is the injected SceneModel, handed out only through
 * SceneContract.Model.
 */
package com.renmeria.smartassistant.di.module;

import com.renmeria.smartassistant.mvp.contract.SceneContract;
import com.renmeria.smartassistant.mvp.model.SceneModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SceneModule {

    private SceneContract.View view;

    public SceneModule(SceneContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SceneContract.View provideSceneView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SceneContract.Model provideSceneModel(SceneModel model) {
        return model;
    }

}
