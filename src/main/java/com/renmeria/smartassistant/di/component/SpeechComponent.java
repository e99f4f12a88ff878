/*
 * Activity-scoped Dagger component that injects SpeechActivity using SpeechModule's bindings
 * together with those AppComponent exposes.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.SpeechModule;
import com.renmeria.smartassistant.mvp.ui.activity.SpeechActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SpeechModule.class)
public interface SpeechComponent {
    void inject(SpeechActivity activity);
}
