/*
 * Activity-scoped Dagger component that injects EasyDiyCtrlActivity using EasyDiyCtrlModule's
 * bindings together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.EasyDiyCtrlModule;
import com.renmeria.smartassistant.mvp.ui.activity.EasyDiyCtrlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EasyDiyCtrlModule.class)
public interface EasyDiyCtrlComponent {
    void inject(EasyDiyCtrlActivity activity);

}
