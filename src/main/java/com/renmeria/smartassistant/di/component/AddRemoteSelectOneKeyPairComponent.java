/*
 * Activity-scoped Dagger component that combines AppComponent's dependencies with
 * AddRemoteSelectOneKeyPairModule's bindings and fills AddRemoteSelectOneKeyPairActivity's
 * injected fields on request.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.AddRemoteSelectOneKeyPairModule;
import com.renmeria.smartassistant.mvp.ui.activity.AddRemoteSelectOneKeyPairActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddRemoteSelectOneKeyPairModule.class)
public interface AddRemoteSelectOneKeyPairComponent {
    void inject(AddRemoteSelectOneKeyPairActivity activity);
}
