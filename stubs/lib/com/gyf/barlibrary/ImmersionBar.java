/*
 * Stand-in for ImmersionBar (com.gyf.barlibrary), written from this app's callers (the activities'
 * initImmersionBar overrides and SpeechActivity_New; MVPArms' BaseActivity holds mImmersionBar).
 * with(activity) gives the activity's one instance; the setters record the wishes and init() applies
 * them: a transparent status bar drawn over by the layout, dark status-bar icons when asked (API 23+),
 * the title bar view pushed down (padding, and height when fixed) by the status bar's height, and
 * adjustResize input mode for keyboardEnable. destroy() forgets the instance.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> sBars = new WeakHashMap<>();

    private final Activity mActivity;
    private boolean mDarkFont;
    private boolean mKeyboardEnable;
    private int mTitleBarId;
    private View mPaddedTitleBar;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        synchronized (sBars) {
            ImmersionBar bar = sBars.get(activity);
            if (bar == null) {
                bar = new ImmersionBar(activity);
                sBars.put(activity, bar);
            }
            return bar;
        }
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.mDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        this.mTitleBarId = viewId;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (mDarkFont && Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (mTitleBarId != 0 && Build.VERSION.SDK_INT >= 21) {
            View titleBar = mActivity.findViewById(mTitleBarId);
            if (titleBar != null && titleBar != mPaddedTitleBar) {
                int statusBarHeight = statusBarHeight();
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += statusBarHeight;
                    titleBar.setLayoutParams(lp);
                }
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
                mPaddedTitleBar = titleBar;
            }
        }
    }

    public void destroy() {
        synchronized (sBars) {
            sBars.remove(mActivity);
        }
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
