/*
 * Stand-in for iFlytek AIUI's AIUISetting, written from this app's caller (com.iflytek.aiui.pro.AiuiLog).
 * Only the log level check: messages at or above the level print.
 */
package com.iflytek.aiui;

public class AIUISetting {

    public enum LogLevel {
        debug, info, warn, error, none
    }

    private static final LogLevel LEVEL = LogLevel.debug;

    public static boolean isLogPrintable(LogLevel level) {
        return level != LogLevel.none && level.compareTo(LEVEL) >= 0;
    }
}
