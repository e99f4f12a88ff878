/*
 * Activity-scoped Dagger component that injects ConvertRoomActivity using ConvertRoomModule's
 * bindings together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.ConvertRoomModule;
import com.renmeria.smartassistant.mvp.ui.activity.ConvertRoomActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConvertRoomModule.class)
public interface ConvertRoomComponent {
    void inject(ConvertRoomActivity activity);
}
