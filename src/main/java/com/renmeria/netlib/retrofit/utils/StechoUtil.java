package com.renmeria.netlib.retrofit.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 调试库 Stetho 只在 debug 包中使用：调用方据此决定是否给 OkHttp 加 StethoInterceptor。
 */
public class StechoUtil {

    public static boolean isNeedStetho(Context context) {
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
