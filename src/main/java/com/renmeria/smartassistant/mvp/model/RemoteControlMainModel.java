/*
 * Takes the repository manager through its constructor; Gson and Application are set afterwards by
 * field injection. onDestroy runs the base cleanup and then clears both fields.
 */
package com.renmeria.smartassistant.mvp.model;

import android.app.Application;

import com.renmeria.smartassistant.mvp.contract.RemoteControlMainContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class RemoteControlMainModel extends BaseModel implements RemoteControlMainContract.Model {
    /**
     * Package-private so the members injector in the same package can assign it; it stays null
     * until that injection runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RemoteControlMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
