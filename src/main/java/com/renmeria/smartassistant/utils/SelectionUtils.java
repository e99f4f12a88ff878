/*
 * Moves an EditText's cursor to the end of its current text.
 */
package com.renmeria.smartassistant.utils;

import android.text.Selection;
import android.widget.EditText;

public class SelectionUtils {
    /**
     * 光标总是在最后面
     */
    public static void setSelection(EditText et) {
        Selection.setSelection(et.getEditableText(), et.getText().toString().length());
    }
}
