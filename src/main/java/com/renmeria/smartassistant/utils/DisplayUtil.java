/*
 * Converts dp and sp sizes to pixels, either by screen density or in proportion to screen width
 * against a 360 dp design.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    /** 设计稿宽度 360dp */
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 按屏幕宽度换算：设计稿（360dp 宽）上的 dp 值，按实际屏宽等比转成 px
     */
    public static int dip2pxByWidth(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Density is ignored here: 36 dp on a 1080 px wide screen is 36 * 1080 / 360 = 108, plus
        // 0.5, which truncates to 108 px.
        return (int) (dpValue * dm.widthPixels / DESIGN_WIDTH_DP + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
