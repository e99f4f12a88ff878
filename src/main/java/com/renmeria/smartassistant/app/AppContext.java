/*
 * Holds one Context in a static field; getContext returns null until setContext has run.
 */
package com.renmeria.smartassistant.app;

import android.content.Context;

/**
 * 全局的 Application Context，在 Application 创建时设置。
 */
public class AppContext {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
