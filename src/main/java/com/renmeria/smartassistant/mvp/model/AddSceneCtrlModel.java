/*
 * Keeps the injected Gson and Application for the editor's lifetime and drops them on destroy. It
 * sends no requests.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddSceneCtrlContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the legacy scene-control editor. Its contract declares no requests of its own.
 */
@ActivityScope
public class AddSceneCtrlModel extends BaseModel implements AddSceneCtrlContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddSceneCtrlModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup first, then nulls both references so the activity-scoped model keeps
     * nothing alive after its screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
