/*
 * Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing.activity), written from this app's
 * callers (GlobalConfigModule calls initDisplayOpinion once at start). It records the screen's
 * display metrics, which the library's scanner views size themselves by.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static float density;
    public static int densityDpi;
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static int screenWidthDip;
    public static int screenHeightDip;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        densityDpi = dm.densityDpi;
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        screenWidthDip = Math.round(dm.widthPixels / dm.density);
        screenHeightDip = Math.round(dm.heightPixels / dm.density);
    }
}
