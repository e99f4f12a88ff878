/*
 * Shows short toasts from any thread and gives a short vibration. Overloads without a Context use
 * AppContext.getContext(), and resource ids are resolved to strings. The string overloads end in
 * showToast(Context, String), which shows the toast directly on the main thread or posts it to the
 * main looper from any other thread. A null context shows nothing.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import com.renmeria.smartassistant.app.AppContext;

/**
 * Toast 提示；不带 Context 的方法用全局 AppContext。在子线程调用时切到主线程显示。
 */
public class ToastUtill {

    public static void showToast(String msg) {
        showToast(AppContext.getContext(), msg);
    }

    public static void showToast(int resId) {
        Context context = AppContext.getContext();
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, final String msg) {
        if (context == null) {
            return;
        }
        // The toast is built on the application context, so a posted Runnable holds no reference
        // to an activity.
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * 按键震动反馈
     */
    public static void shake(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // A 50 ms pulse; the app needs the VIBRATE permission, and a null context throws here
            // because it is not checked.
            vibrator.vibrate(50);
        }
    }
}
