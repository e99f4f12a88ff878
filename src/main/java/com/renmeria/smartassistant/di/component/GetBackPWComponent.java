/*
 * Activity-scoped Dagger component that injects GetBackPWOneActivity using GetBackPWModule's
 * bindings together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.GetBackPWModule;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWOneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GetBackPWModule.class)
public interface GetBackPWComponent {
    void inject(GetBackPWOneActivity activity);
}
