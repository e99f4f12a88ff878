/*
 * Dagger component, marked ActivityScope, that injects SceneFragment from SceneModule's bindings
 * and AppComponent's dependencies.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.SceneModule;
import com.renmeria.smartassistant.mvp.ui.fragment.SceneFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SceneModule.class)
public interface SceneComponent {
    void inject(SceneFragment fragment);
}
