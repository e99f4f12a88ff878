/*
 * Reads the running app's own version code and version name from PackageManager, falling back to 0
 * or an empty string when the package lookup throws NameNotFoundException.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    /**
     * 当前 app 的版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Flag 0 asks for no optional package details; versionCode and versionName are always
            // filled.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 当前 app 的版本名，取不到时为 ""
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
