/*
 * Model for the remote type-selection screen that defines no requests. It keeps the repository
 * manager through BaseModel and gets Gson and Application injected into its fields. onDestroy runs
 * the base teardown and then nulls both fields, so the model stops holding the Application.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectTypeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddRemoteSelectTypeModel extends BaseModel implements AddRemoteSelectTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddRemoteSelectTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
