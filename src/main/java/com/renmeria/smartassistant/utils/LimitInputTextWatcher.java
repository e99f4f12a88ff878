/*
 * After each edit, strips every character outside printable ASCII 0x21 to 0x7E from the EditText
 * and moves the cursor to the end.
 */
package com.renmeria.smartassistant.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入内容：去掉可见 ASCII 字符以外的字符（中文、表情、空格等），用于密码框。
 */
public class LimitInputTextWatcher implements TextWatcher {

    /**
     * Matches any single character outside that range, including space, tab, line breaks and all
     * non-ASCII characters.
     */
    private static final String REGEX = "[^\\x21-\\x7E]";

    private final EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String limited = str.replaceAll(REGEX, "");
        if (!str.equals(limited)) {
            // setText 会再次回调本方法，此时内容已合法，不会再改
            et.setText(limited);
            // The cursor goes to the end even when the removed character was typed in the middle
            // of the text.
            et.setSelection(limited.length());
        }
    }
}
