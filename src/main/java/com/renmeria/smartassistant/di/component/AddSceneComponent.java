/*
 * Activity-scoped Dagger component that injects AddActivity using AddSceneModule's bindings
 * together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddSceneModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddSceneModule.class)
public interface AddSceneComponent {
    void inject(AddActivity activity);
}
