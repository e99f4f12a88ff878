/*
 * Dagger component, marked ActivityScope, that injects RoomFragment from RoomModule's bindings and
 * AppComponent's dependencies.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.RoomModule;
import com.renmeria.smartassistant.mvp.ui.fragment.RoomFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RoomModule.class)
public interface RoomComponent {
    void inject(RoomFragment fragment);
}
