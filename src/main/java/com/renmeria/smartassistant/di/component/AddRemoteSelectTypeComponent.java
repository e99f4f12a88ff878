/*
 * Activity-scoped Dagger component that combines AppComponent's dependencies with
 * AddRemoteSelectTypeModule's bindings and fills AddRemoteSelectTypeActivity's injected fields.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddRemoteSelectTypeModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRemoteSelectTypeModule.class)
public interface AddRemoteSelectTypeComponent {
    void inject(AddRemoteSelectTypeActivity activity);
}
