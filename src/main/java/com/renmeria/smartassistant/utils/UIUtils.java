/*
 * Keyboard helpers, a mainland mobile-number check, and a recursive enable switch for view trees.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

public class UIUtils {

    /** 11 位中国大陆手机号 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 隐藏软键盘
     */
    public static void hideKeybroad(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开软键盘
     */
    public static void openKeybroad(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard's current state, so if the keyboard is already
            // showing this call can hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 是否是手机号
     */
    public static boolean isMobile(String phone) {
        // Needs exactly 11 digits, starting with 1 and then 3 to 9: 13800138000 matches, while
        // 12800138000 and 1380013800 do not.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 设置 view 及其所有子 view 是否可用
     */
    public static void setViewEnable(View view, boolean enable) {
        // The parent is set before its children; disabling a ViewGroup alone does not stop its
        // children from taking clicks, so every descendant is visited.
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setViewEnable(group.getChildAt(i), enable);
            }
        }
    }
}
