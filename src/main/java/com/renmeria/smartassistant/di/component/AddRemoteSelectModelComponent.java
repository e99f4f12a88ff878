/*
 * Activity-scoped Dagger component that combines AppComponent's dependencies with
 * AddRemoteSelectModelModule's bindings and fills AddRemoteSelectModelActivity's injected fields.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddRemoteSelectModelModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectModelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRemoteSelectModelModule.class)
public interface AddRemoteSelectModelComponent {
    void inject(AddRemoteSelectModelActivity activity);
}
