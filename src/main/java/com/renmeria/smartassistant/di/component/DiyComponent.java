/*
 * Activity-scoped Dagger component that injects DiyActivity using DiyModule's bindings together
 * with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.DiyModule;
import com.renmeria.smartassistant.mvp.ui.activity.DiyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DiyModule.class)
public interface DiyComponent {
    void inject(DiyActivity activity);
}
