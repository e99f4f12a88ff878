/*
 * Displays a cancelable instruction dialog on a transparent window, with a message that names the
 * device taken from a string resource.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.renmeria.smartassistant.R;

public class LearnKeyDialog extends Dialog {

    public LearnKeyDialog(@NonNull Context context) {
        super(context);
    }

    public LearnKeyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LearnKeyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.xr_dialgo_learn_key);
        setCancelable(true);
        // The a1_name resource text fills the single %s placeholder in the message below.
        String a1Name = getContext().getString(R.string.a1_name);
        TextView tvMsg = findViewById(R.id.tv_msg);
        tvMsg.setText(String.format("长按需要学习的按钮，进入学习状态；" +
                "将实体遥控器发射头对准%s，距离1~3cm，按下实体遥控器的按键即可。",a1Name));


    }
}
