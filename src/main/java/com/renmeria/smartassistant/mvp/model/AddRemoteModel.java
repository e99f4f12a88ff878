package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the add-remote screen. Its contract declares no requests; the screen loads the home data through AreaBiz itself.
 */
@ActivityScope
public class AddRemoteModel extends BaseModel implements AddRemoteContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddRemoteModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
