/*
 * Activity-scoped Dagger component that injects DiyCtrlActivity using DiyCtrlModule's bindings
 * together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.DiyCtrlModule;
import com.renmeria.smartassistant.mvp.ui.activity.DiyCtrlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DiyCtrlModule.class)
public interface DiyCtrlComponent {
    void inject(DiyCtrlActivity activity);
}
