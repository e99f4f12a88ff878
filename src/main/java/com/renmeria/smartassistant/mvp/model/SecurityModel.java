/*
 * Model with only an injected constructor that passes the repository manager to BaseModel.
 * onDestroy just runs the base cleanup.
 */
package com.renmeria.smartassistant.mvp.model;

import com.renmeria.smartassistant.mvp.contract.SecurityContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@dagger.Module
public class SecurityModel extends BaseModel implements SecurityContract.Model {
    @Inject
    public SecurityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
