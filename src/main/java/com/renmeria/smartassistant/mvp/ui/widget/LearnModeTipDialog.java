/*
 * The buttons are wired in onCreate, on the first show(). Cancel only dismisses. Confirm dismisses
 * and then calls the listener held in the field at that moment.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.renmeria.smartassistant.R;

/**
 * 长按遥控按键后的学习提示：说明如何学习，"开始学习"关闭对话框并通知监听者开始学习，"取消"只关闭。
 */
public class LearnModeTipDialog extends Dialog {

    /**
     * Null unless set; then confirm behaves like cancel.
     */
    private LearnModeTipDialogListener listener;

    public LearnModeTipDialog(@NonNull Context context) {
        super(context, R.style.RoundAlertDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_learn_mode_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // 读取点击时的监听者，show 之后再设置的也有效
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
    }

    /**
     * Each call replaces the previous listener, so only the last one set is called.
     */
    public void setListener(LearnModeTipDialogListener listener) {
        this.listener = listener;
    }

    public interface LearnModeTipDialogListener {
        void onConfirmClick();
    }
}
