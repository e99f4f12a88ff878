/*
 * Presenter for the security screen that only passes its injected model and view to BasePresenter
 * and adds no behaviour of its own.
 */
package com.renmeria.smartassistant.mvp.presenter;

import com.renmeria.smartassistant.mvp.contract.SecurityContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SecurityPresenter extends BasePresenter<SecurityContract.Model, SecurityContract.View>{
    @Inject
    public SecurityPresenter(SecurityContract.Model model, SecurityContract.View rootView) {
        super(model, rootView);
    }
}
