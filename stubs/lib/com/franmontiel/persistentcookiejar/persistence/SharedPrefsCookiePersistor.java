/*
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor
 * (com.franmontiel.persistentcookiejar.persistence), written from this app's callers (net/AWApi).
 * Keeps persistent cookies in SharedPreferences, one JSON entry per cookie.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Stores each cookie as a JSON string under its SetCookieCache key, so saving a cookie with an
 * existing key overwrites that entry, and removeAll deletes by the same key. Entries that fail to
 * parse or build are skipped on load. Writes go through apply(), so they reach disk
 * asynchronously.
 */
public class SharedPrefsCookiePersistor {
    private static final String PREFS = "CookiePersistence";
    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        this.mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(SetCookieCache.keyOf(cookie), encode(cookie));
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.keyOf(cookie));
        }
        editor.apply();
    }

    private static String encode(Cookie cookie) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", cookie.name());
            o.put("value", cookie.value());
            o.put("expiresAt", cookie.expiresAt());
            o.put("domain", cookie.domain());
            o.put("path", cookie.path());
            o.put("secure", cookie.secure());
            o.put("httpOnly", cookie.httpOnly());
            o.put("hostOnly", cookie.hostOnly());
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String json) {
        try {
            JSONObject o = new JSONObject(json);
            Cookie.Builder b = new Cookie.Builder()
                    .name(o.getString("name"))
                    .value(o.getString("value"))
                    .expiresAt(o.getLong("expiresAt"))
                    .path(o.getString("path"));
            if (o.getBoolean("hostOnly")) {
                b.hostOnlyDomain(o.getString("domain"));
            } else {
                b.domain(o.getString("domain"));
            }
            if (o.getBoolean("secure")) {
                b.secure();
            }
            if (o.getBoolean("httpOnly")) {
                b.httpOnly();
            }
            return b.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
