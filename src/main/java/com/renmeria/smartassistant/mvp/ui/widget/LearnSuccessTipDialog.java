/*
 * A dialog in the RoundAlertDialog theme with no title bar and one button that only dismisses it.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.renmeria.smartassistant.R;

/**
 * 按键学习成功提示，"确定"关闭。
 */
public class LearnSuccessTipDialog extends Dialog {

    public LearnSuccessTipDialog(@NonNull Context context) {
        super(context, R.style.RoundAlertDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_learn_success_tip);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
