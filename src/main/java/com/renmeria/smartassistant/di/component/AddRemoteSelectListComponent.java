/*
 * Activity-scoped Dagger component that combines AppComponent's dependencies with
 * AddRemoteSelectListModule's bindings and fills AddRemoteSelectListActivity's injected fields.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddRemoteSelectListModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRemoteSelectListModule.class)
public interface AddRemoteSelectListComponent {
    void inject(AddRemoteSelectListActivity activity);
}
