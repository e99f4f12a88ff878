/*
 * Stand-in for the customised MVPArms framework's ActivityCollector, written from this app's
 * callers. BaseActivity pushes itself in onCreate and pops itself in onDestroy; other activities do
 * it by hand. The last one pushed is the top activity.
 */
package com.jess.arms.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCollector {
    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static synchronized void pushActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static synchronized void popActivity(Activity activity) {
        sActivities.remove(activity);
    }

    public static synchronized Activity getTopActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /** Finishes every collected activity of exactly this class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every collected activity except those of this class. */
    public static void finishExceptActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() != cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : snapshot()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every screen of the app; the process keeps running (callers start login next). */
    public static void appExit() {
        finishAllActivity();
    }

    private static synchronized List<Activity> snapshot() {
        return new ArrayList<>(sActivities);
    }
}
