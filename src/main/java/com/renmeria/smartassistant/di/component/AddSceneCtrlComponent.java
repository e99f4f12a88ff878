/*
 * Activity-scoped Dagger component that injects AddSceneCtrlActivity using AddSceneCtrlModule's
 * bindings together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddSceneCtrlModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddSceneCtrlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddSceneCtrlModule.class)
public interface AddSceneCtrlComponent {
    void inject(AddSceneCtrlActivity activity);
}
