/*
 * Stand-in for the MVPArms framework's IActivity, written from this app's callers (the BaseActivity
 * subclasses): the hooks BaseActivity calls while creating a screen.
 */
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IActivity {
    void setupActivityComponent(AppComponent appComponent);

    boolean useEventBus();

    /** The layout to set as content, or 0 when the activity sets its own. */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
