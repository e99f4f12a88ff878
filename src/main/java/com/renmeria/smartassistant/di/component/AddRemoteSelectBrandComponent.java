/*
 * Activity-scoped Dagger component that combines AppComponent's dependencies with
 * AddRemoteSelectBrandModule's bindings and fills AddRemoteSelectBrandActivity's injected fields.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddRemoteSelectBrandModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectBrandActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRemoteSelectBrandModule.class)
public interface AddRemoteSelectBrandComponent {
    void inject(AddRemoteSelectBrandActivity activity);
}
