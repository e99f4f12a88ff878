/*
 * A dialog in the RoundAlertDialog theme with no title bar; its single button only dismisses it
 * and reports nothing back to the caller.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import com.renmeria.smartassistant.R;

/**
 * 第一次打开某个遥控器时的使用引导（按键可长按学习），"我知道了"关闭。
 */
public class FirstInRemoteControlTipDialog extends Dialog {

    public FirstInRemoteControlTipDialog(@NonNull Context context) {
        super(context, R.style.RoundAlertDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; after content is added, the
        // window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_first_in_remote_control_tip);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
