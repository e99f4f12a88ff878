/*
 * Dagger component, marked ActivityScope, that injects SecurityFragment from SecurityModule's
 * bindings and the dependencies AppComponent provides.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.SecurityModule;
import com.renmeria.smartassistant.mvp.ui.fragment.SecurityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SecurityModule.class)
public interface SecurityComponent {
    void inject(SecurityFragment fragment);
}
