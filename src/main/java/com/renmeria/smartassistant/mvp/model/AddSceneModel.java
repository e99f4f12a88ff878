package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddSceneContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the create/edit scene screen. AddScenePresenter sends the scene requests itself, so the contract declares none here.
 */
@ActivityScope
public class AddSceneModel extends BaseModel implements AddSceneContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddSceneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
