/*
 * Dagger component scoped to one activity's lifetime that layers AddRemoteModule's bindings over
 * AppComponent's and injects them into AddRemoteActivity.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddRemoteModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRemoteModule.class)
public interface AddRemoteComponent {
    void inject(AddRemoteActivity activity);
}
