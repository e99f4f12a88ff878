/*
 * Dagger component, scoped with ActivityScope, that injects both home fragment classes from
 * HomeModule's bindings and AppComponent's dependencies, one overload per fragment type.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.HomeModule;
import com.renmeria.smartassistant.mvp.ui.fragment.HomeFragment;
import com.renmeria.smartassistant.mvp.ui.fragment.HomeFragmentNew;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    void inject(HomeFragmentNew fragment);
}
