/*
 * Shows or hides the soft keyboard for one view through InputMethodManager, doing nothing for a
 * null view or when the service is unavailable.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * 显示或隐藏 view 的软键盘；context 为空时用 view 的 context
     */
    public static void showOrHideInputMethod(Context context, View view, boolean show) {
        if (view == null) {
            return;
        }
        Context ctx = context != null ? context : view.getContext();
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // Focus is requested first because the keyboard serves the focused view; SHOW_IMPLICIT
            // lets the system decline to show it.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Uses the view's window token, so hiding has no effect if the view is not attached to
            // a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
