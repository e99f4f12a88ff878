/*
 * Dialog in the MyDialog style whose layout is set in the constructor. Because of that,
 * setOnClickListener can find views by id right after construction, before the dialog is shown.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.renmeria.smartassistant.R;

/**
 * 自定义布局Dialog
 */

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, @LayoutRes int resId) {
        super(context, R.style.MyDialog);
        setContentView(resId);
    }


    public void setOnClickListener(@IdRes int ids, View.OnClickListener l) {
        findViewById(ids).setOnClickListener(l);
    }
}
