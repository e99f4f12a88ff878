/*
 * Keeps the injected Gson and Application while the room tab lives and releases them on destroy.
 * No requests pass through it.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.RoomContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model of the room tab. RoomPresenter calls AWApi and AreaBiz directly, so the contract declares no requests.
 */
@ActivityScope
public class RoomModel extends BaseModel implements RoomContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RoomModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After the base teardown, both fields are set to null so that this activity-scoped object
     * retains no references past the end of the tab.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
