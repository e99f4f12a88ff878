/*
 * Stand-in for PersistentCookieJar's SetCookieCache (com.franmontiel.persistentcookiejar.cache),
 * written from this app's callers (net/AWApi). The in-memory set of cookies: a cookie replaces the
 * one with the same name, domain, path, secure and host-only flags.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(keyOf(cookie), cookie);
        }
    }

    /** Iterates over the cookies; Iterator.remove drops one. */
    @Override
    public Iterator<Cookie> iterator() {
        return mCookies.values().iterator();
    }

    /** Identity of a cookie: a newer cookie with the same key replaces the older one. */
    public static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path()
                + "|" + cookie.name() + "|" + cookie.hostOnly();
    }
}
