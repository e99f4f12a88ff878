/*
 * Activity-scoped Dagger component that shares GetBackPSWModule's bindings among six screens: user
 * editing, the second password-recovery step, device selection, device connection, connection tips
 * and feedback, each injected through its own overload.
 */
package com.renmeria.smartassistant.di.component;

import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.mvp.ui.activity.EditUserActivity;
import com.renmeria.smartassistant.mvp.ui.activity.GetBackPWTwoActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.A1SelectActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity;
import com.renmeria.smartassistant.mvp.ui.activity.adddevice.ConnectTipsActivity;
import com.renmeria.smartassistant.mvp.ui.activity.webview.FeedBackActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GetBackPSWModule.class)
public interface GetBackPSWComponent {
    /**
     * Dagger picks the overload by the argument's static type; scoped objects are shared only
     * among targets injected by the same component instance.
     */
    void inject(EditUserActivity activity);

    void inject(GetBackPWTwoActivity activity);

    void inject(A1SelectActivity activity);

    void inject(ConnectA1_1_DeviceActivity activity);

    void inject(ConnectTipsActivity activity);

    void inject(FeedBackActivity activity);
}
