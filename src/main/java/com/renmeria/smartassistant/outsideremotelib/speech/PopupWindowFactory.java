/*
 * Wraps one PopupWindow around the given view, and show and dismiss do nothing when it is already
 * in that state.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 录音时显示的弹窗，内容为传入的 View。
 */
public class PopupWindowFactory {

    private final PopupWindow mPop;

    public PopupWindowFactory(Context context, View view) {
        // Sized to the view's content and not focusable, so key focus stays with the window
        // beneath.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPop.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // A show while the popup is already showing keeps the first position.
        if (!mPop.isShowing()) {
            mPop.showAtLocation(parent, gravity, x, y);
        }
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
