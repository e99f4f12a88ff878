/*
 * Stand-in for the MVPArms framework's AppLifecycles, written from this app's callers: the
 * application's lifecycle hooks that a ConfigModule hands to the framework.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
