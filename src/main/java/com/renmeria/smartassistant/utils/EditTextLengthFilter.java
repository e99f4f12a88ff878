/*
 * Caps an input field's text at max characters by reusing the platform LengthFilter unchanged.
 */
package com.renmeria.smartassistant.utils;

import android.text.InputFilter;

/**
 * 限制输入框最多 max 个字符，超出的部分输不进去。
 */
public class EditTextLengthFilter extends InputFilter.LengthFilter {

    public EditTextLengthFilter(int max) {
        super(max);
    }
}
