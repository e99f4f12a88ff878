package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.ConvertRoomContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the room switch screen. The area list comes through AreaBiz in the presenter, so nothing is declared here.
 */
@ActivityScope
public class ConvertRoomModel extends BaseModel implements ConvertRoomContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ConvertRoomModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
