/*
 * Shows a rounded input dialog whose text is capped at 15 characters and passed through
 * InputIllegalFilter. Pressing the positive button hands the current text to a registered
 * callback. Views are bound in onCreate, so the setters that touch views need the dialog to have
 * been created first, for example by show().
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Selection;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.utils.InputIllegalFilter;

public class InputDialog extends Dialog {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    EditText contentView;
    @BindView(R.id.positiveBtn)
    TextView positiveBtn;
    OnDialogBtnClickListener onDialogBtnClickListener;

    public InputDialog(@NonNull Context context) {
        super(context, R.style.RoundAlertDialog);

    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.rx_dialog_input);
        ButterKnife.bind(this);
        // TextView applies its filters to setText as well as to typing, so text set through
        // setEditContent is also cut to 15 characters and filtered.
        contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15),new InputIllegalFilter(getContext())});
    }

    public void setEditContent(String content)
    {
        // Null becomes an empty string, so the field is cleared instead of failing. The cursor is
        // then placed after the last character.
        if(content==null)content="";
        contentView.setText(content);
        Selection.setSelection(contentView.getEditableText(),contentView.getText().toString().length());
    }

    public void setEditContent(int  id)
    {
        contentView.setText(id);
    }


    public void setTitle(String name) {
        title.setText(name);
    }

    @Override
    public void setTitle(int titleId) {
        title.setText(titleId);
    }

    public void setOnDialogBtnClickListener(OnDialogBtnClickListener onDialogBtnClickListener) {
        this.onDialogBtnClickListener = onDialogBtnClickListener;
    }
    @OnClick(R.id.positiveBtn)
    public void onViewClicked() {
        // Without a listener the click does nothing. The dialog is not dismissed here, so the
        // callback decides when to close it.
        if(onDialogBtnClickListener!=null)
        {
            onDialogBtnClickListener.onClick(contentView.getText().toString());
        }
    }

    public interface OnDialogBtnClickListener{
        void onClick(String content);
    }
}
