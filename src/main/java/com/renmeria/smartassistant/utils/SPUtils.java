/*
 * Static store over one private SharedPreferences file plus an ACache for serializable objects.
 * initShardPreferences must run first, since it sets both the context that initCache uses and the
 * preferences that every typed getter and setter checks for. Getters return "", false or 0 for
 * missing keys, and setters write with apply.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordario.SLog;

import java.io.Serializable;

public class SPUtils {
    private static Context ctx;
    private static SharedPreferences sp;
    private static String cacheName = "";
    private static ACache cache;

    public static final String AIUI_ID = "aiui_id";

    public static void initShardPreferences(Context context) {
        ctx = context;
        // Later calls update ctx but keep the first SharedPreferences.
        if (sp == null)
            sp = ctx.getSharedPreferences("aiwin", Context.MODE_PRIVATE);
    }

    /**
     * 根据名称初始化缓存
     */
    public static void initCache(String s) {
        final String HOST = "http://www.cachehost.example/";
        // The host is turned into a name by dropping the scheme, removing dots and turning slashes
        // into underscores, so a host "a.b/" with s "u" gives "ab_u".
        String cacheName = HOST.replace("http://", "").replace(".", "").replace("/", "_");
        cacheName = cacheName + s;
        SLog.e(cacheName);
        // The local cacheName shadows the field; this line stores the full, prefixed name in the
        // field.
        SPUtils.cacheName = cacheName;
        cache = ACache.get(ctx, cacheName);
    }

    public static void putString(String key, String str) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        sp.edit().putString(key, str).apply();
    }

    public static String getString(String key) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        return sp.getString(key, "");
    }

    public static void putBoolean(String key, boolean str) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        sp.edit().putBoolean(key, str).apply();
    }

    public static boolean getBoolean(String key) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        return sp.getBoolean(key, false);
    }

    public static void putLong(String key, long lon) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        sp.edit().putLong(key, lon).apply();
    }

    public static long getLong(String key) {
        if (sp == null)
           throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        return sp.getLong(key, 0);
    }

    public static void putInt(String key, int i) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        sp.edit().putInt(key, i).apply();
    }

    public static int getInt(String key) {
        if (sp == null)
            throw new NullPointerException("SharedPreferences 为null ,请在application 中调用 SPUtils.initShardPreferences");
        return sp.getInt(key, 0);
    }

    /**
     * 获取缓存对象
     *
     * @param key key
     * @return obj
     */
    public static Object getObj(String key) {
        if (cache == null) {
            // If initCache never ran, cacheName is still empty, so the cache is created under the
            // host prefix alone; ctx must already be set.
            initCache(cacheName);
        }
        // Returns null when no cache could be obtained.
        return cache != null ? cache.getAsObject(key) : null;
    }

    /**
     * 保存缓存对象
     *
     * @param key key
     * @param e   Object
     */
    public static void putObj(String key, Serializable e) {
        if (cache == null) {
            initCache(cacheName);
        }
        // Without a cache the object is not stored and no error is raised.
        if (cache != null) cache.put(key, e);
    }
}
