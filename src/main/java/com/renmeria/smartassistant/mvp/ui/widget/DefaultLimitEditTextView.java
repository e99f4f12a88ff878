/*
 * Edit text that limits its own input. Every constructor installs a length filter given 24 and an
 * illegal-character filter, and sets the IME action to Done. The editor-action listener hides the
 * soft keyboard through the Activity registered with setHideSoftListenerEnable.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.renmeria.smartassistant.utils.EditTextLengthFilter;
import com.renmeria.smartassistant.utils.InputIllegalFilter;
import com.renmeria.smartassistant.utils.InputMethodUtils;

public class DefaultLimitEditTextView extends AppCompatEditText {

    Activity activity;

    public DefaultLimitEditTextView(Context context) {
        super(context);
        init();
    }

    public DefaultLimitEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultLimitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{
                new EditTextLengthFilter(24),
                new InputIllegalFilter(getContext())
        });
        setImeActionLabel(null, EditorInfo.IME_ACTION_DONE);
        setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // actionId 0 (IME_NULL, such as the Enter key) is consumed only when an Activity is
            // set; otherwise returning false lets the default handling run.
            if (actionId == EditorInfo.IME_ACTION_DONE || (actionId == 0 && activity != null)) {
                InputMethodUtils.showOrHideInputMethod(activity, this, false);
                return true;
            }
            return false;
        });
    }

    // 设置隐藏软键盘所用的Activity
    public void setHideSoftListenerEnable(Activity activity) {
        this.activity = activity;
    }
}
