package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model shared by the screens that use GetBackPSWModule. Those screens make their own requests, so the contract declares none.
 */
@ActivityScope
public class GetBackPSWModel extends BaseModel implements GetBackPSWContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public GetBackPSWModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
