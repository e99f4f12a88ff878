/*
 * Stand-in for the MVPArms framework's ManifestParser, written from this app's callers: finds the
 * manifest's <meta-data android:name="<ConfigModule class>" android:value="ConfigModule"/> entries
 * and makes one instance of each class.
 */
package com.jess.arms.integration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class ManifestParser {
    private static final String MODULE_VALUE = "ConfigModule";

    private final Context mContext;

    public ManifestParser(Context context) {
        this.mContext = context;
    }

    public List<ConfigModule> parse() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Unable to find metadata to parse ConfigModule", e);
        }
        return modules;
    }

    private static ConfigModule parseModule(String className) {
        try {
            Object module = Class.forName(className).newInstance();
            if (!(module instanceof ConfigModule)) {
                throw new RuntimeException("Expected instanceof ConfigModule, but found: " + module);
            }
            return (ConfigModule) module;
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // A failed instantiation or access also becomes an IllegalArgumentException here,
            // while MVPArms throws a plain RuntimeException for those two and keeps
            // IllegalArgumentException for a class that is not found.
            throw new IllegalArgumentException("Unable to instantiate ConfigModule " + className, e);
        }
    }
}
