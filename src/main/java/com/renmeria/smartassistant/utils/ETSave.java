/*
 * Wraps one private SharedPreferences file for string and boolean values. Each getInstance call
 * builds a new wrapper, but every wrapper opens the same file through the application context, so
 * values are shared.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于 SharedPreferences 的简单存储（token、用户信息、WiFi 等）。
 * 没有的字符串 key 读出 ""。
 */
public class ETSave {

    private static final String SP_NAME = "et_save";
    private final SharedPreferences sp;

    private ETSave(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static ETSave getInstance(Context context) {
        return new ETSave(context);
    }

    public String get(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after put sees the new value even before the file is written.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
