/*
 * Static helpers that send messages to Android's Log under a default or caller-given tag. Debug
 * output needs both the logEnabled switch and the AIUISetting debug level, info output needs only
 * the switch, and error output is never filtered.
 */
package com.iflytek.aiui.pro;

import android.util.Log;

import com.iflytek.aiui.AIUISetting;

public class AiuiLog {
    private static String logTag = "AIUILog";
    private static boolean logEnabled = true;

    public static void debugLog(String concatString){
        if(logEnabled && AIUISetting.isLogPrintable(AIUISetting.LogLevel.debug))Log.d(logTag, concatString);
    }
    public static void debugLogWithTag(String tag, String concatString){
        if(logEnabled && AIUISetting.isLogPrintable(AIUISetting.LogLevel.debug))Log.d(tag, concatString);
    }
    public static void logException(Throwable e){
        if(logEnabled)e.printStackTrace();
    }
    public static void logError(String concatString){
        Log.e(logTag, concatString);
    }
    public static void logErrorWithTag(String tag, String concatString){
        Log.e(tag, concatString);
    }
    public static void logInfo(String concatString){
        // Info goes out at debug priority but skips the AIUISetting level check.
        if(logEnabled)Log.d(logTag, concatString);
    }
}
