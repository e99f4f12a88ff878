package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.LoginModule;
import com.renmeria.smartassistant.mvp.ui.activity.AboutActivity;
import com.renmeria.smartassistant.mvp.ui.activity.LoginActivity;
import com.renmeria.smartassistant.mvp.ui.activity.StartActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped Dagger component that serves three screens, the start, login and about
 * activities, from LoginModule's bindings and AppComponent's dependencies; each screen calls the
 * overload matching its own class.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(StartActivity activity);

    void inject(LoginActivity activity);

    void inject(AboutActivity activity);
}
