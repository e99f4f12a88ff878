/*
 * Stand-in for the MVPArms framework's ArmsUtils, written from this app's callers (the screens'
 * showMessage and launchActivity).
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** Shows the text in a Snackbar on the activity in front. */
    public static void snackbarText(String text) {
        AppManager appManager = AppManager.getAppManager();
        Activity activity = appManager.getCurrentActivity() != null
                ? appManager.getCurrentActivity() : appManager.getTopActivity();
        if (activity != null) {
            Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        } else {
            Log.w("ArmsUtils", "no activity to show: " + text);
        }
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
