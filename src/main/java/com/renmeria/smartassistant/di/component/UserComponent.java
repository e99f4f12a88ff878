/*
 * Dagger component, marked ActivityScope, that injects UserFragment from UserModule's bindings and
 * AppComponent's dependencies.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.UserModule;
import com.renmeria.smartassistant.mvp.ui.fragment.UserFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserFragment fragment);
}
