/*
 * The buttons are wired in onCreate, which runs on the first show(), so the views exist only from
 * then on. The listener lives in a field that the confirm click reads, so setListener works at any
 * time.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.renmeria.smartassistant.R;

/**
 * 按键学习失败提示："重新学习"关闭对话框并通知监听者重试，"取消"只关闭。
 * 调用方在 show() 之后才设置监听者，所以监听者在点击时才读取。
 */
public class LearnFailTipDialog extends Dialog {

    /**
     * Null unless set; then the confirm button only dismisses.
     */
    private LearnFailTipDialogListener listener;

    public LearnFailTipDialog(@NonNull Context context) {
        super(context, R.style.RoundAlertDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_learn_fail_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog is dismissed whether or not a listener is set, so confirm always closes
            // it.
            dismiss();
            if (listener != null) {
                listener.onConfirmClick();
            }
        });
    }

    public void setListener(LearnFailTipDialogListener listener) {
        this.listener = listener;
    }

    public interface LearnFailTipDialogListener {
        void onConfirmClick();
    }
}
