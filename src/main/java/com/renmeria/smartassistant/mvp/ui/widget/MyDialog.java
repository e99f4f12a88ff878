/*
 * The setters only store strings and listeners. onCreate runs on the first show() and copies the
 * strings into the views, so texts set after that do not appear. Listeners are read at click time
 * instead. The buttons never dismiss the dialog; a caller that wants it closed does so in its
 * listener.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renmeria.smartassistant.R;

/**
 * 提示对话框：标题、内容、确定和取消按钮。按钮文字为空时不显示该按钮。
 */
public class MyDialog extends Dialog {

    private String titleStr;
    private String messageStr;
    private String yesStr;
    private String noStr;
    /**
     * -1 keeps the layout's gravity; any other value passed to the setter replaces it.
     */
    private int messageGravity = -1;
    private onSureOnclickListener sureOnclickListener;
    private onCancelOnclickListener cancelOnclickListener;

    public MyDialog(Context context) {
        this(context, true);
    }

    /**
     * The flag only controls touches outside the dialog; the back key still cancels it, because
     * Dialog stays cancelable by default.
     */
    public MyDialog(Context context, boolean cancelable) {
        super(context, R.style.MyDialog);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dialog);
        TextView title = findViewById(R.id.tv_dialog_title);
        TextView message = findViewById(R.id.tv_dialog_message);
        Button yes = findViewById(R.id.btn_dialog_yes);
        Button no = findViewById(R.id.btn_dialog_no);
        title.setText(titleStr);
        // A null or empty title hides the view so that it takes no space.
        title.setVisibility(TextUtils.isEmpty(titleStr) ? View.GONE : View.VISIBLE);
        message.setText(messageStr);
        message.setVisibility(TextUtils.isEmpty(messageStr) ? View.GONE : View.VISIBLE);
        if (messageGravity != -1) {
            message.setGravity(messageGravity);
        }
        yes.setText(yesStr);
        yes.setVisibility(TextUtils.isEmpty(yesStr) ? View.GONE : View.VISIBLE);
        // With no listener set, a click does nothing and the dialog stays open.
        yes.setOnClickListener(v -> {
            if (sureOnclickListener != null) {
                sureOnclickListener.onSureClick();
            }
        });
        no.setText(noStr);
        no.setVisibility(TextUtils.isEmpty(noStr) ? View.GONE : View.VISIBLE);
        no.setOnClickListener(v -> {
            if (cancelOnclickListener != null) {
                cancelOnclickListener.onCancelClick();
            }
        });
    }

    /**
     * This overloads Dialog.setTitle(CharSequence). A String goes to the custom title view and not
     * to the window title, and only if it is set before the first show.
     */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }

    public void setMessageTextViewGravity(int gravity) {
        messageGravity = gravity;
    }

    /**
     * The text and the listener are set together; empty text hides the button even when a listener
     * is given.
     */
    public void setSureOnclickListener(String str, onSureOnclickListener listener) {
        yesStr = str;
        sureOnclickListener = listener;
    }

    public void setCancelOnclickListener(String str, onCancelOnclickListener listener) {
        noStr = str;
        cancelOnclickListener = listener;
    }

    public interface onSureOnclickListener {
        void onSureClick();
    }

    public interface onCancelOnclickListener {
        void onCancelClick();
    }
}
