/*
 * Shows a dialog on a transparent window with three labelled key buttons plus cancel and confirm,
 * and forwards each tap to a single listener. Views are bound in onCreate, so setTextName and
 * setTip need the dialog to have been created first. The three key callbacks receive the tapped
 * TextView, so the listener can change that button's label or state directly. The dialog itself
 * neither dismisses nor records which key was pressed.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;

public class RemoteMoreKeyAlertDialog extends Dialog {

    @BindView(R.id.dialog_test_remote_left)
    TextView dialogTestRemoteLeft;
    @BindView(R.id.dialog_test_remote_center)
    TextView dialogTestRemoteCenter;
    @BindView(R.id.dialog_test_remote_right)
    TextView dialogTestRemoteRight;
    @BindView(R.id.dialog_test_remote_cancel)
    TextView dialogTestRemoteCancel;
    @BindView(R.id.dialog_test_remote_confirm)
    TextView dialogTestRemoteConfirm;
    @BindView(R.id.tip)
    TextView tip;

    public interface RemoteMoreKeyAlertDialogListener {
        void onLeftClick(TextView v);
        void onCenterClick(TextView v);
        void onRightClick(TextView v);
        void onCancelClick();
        void onConfirmClick();
    }
    public RemoteMoreKeyAlertDialog(@NonNull Context context) {
        super(context);
    }

    public RemoteMoreKeyAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RemoteMoreKeyAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.xr_dialog_confirm_more_key);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.dialog_test_remote_left, R.id.dialog_test_remote_center, R.id.dialog_test_remote_right, R.id.dialog_test_remote_cancel, R.id.dialog_test_remote_confirm})
    public void onViewClicked(View view) {
        // One handler serves all five buttons, routed by view id. Each branch does nothing when no
        // listener is set.
        switch (view.getId()) {
            case R.id.dialog_test_remote_left:
                // The cast holds because the three key ids are bound as TextView fields.
                if(listener!=null)listener.onLeftClick((TextView) view);
                break;
            case R.id.dialog_test_remote_center:
                if(listener!=null)listener.onCenterClick((TextView) view);
                break;
            case R.id.dialog_test_remote_right:
                if(listener!=null)listener.onRightClick((TextView) view);
                break;
            case R.id.dialog_test_remote_cancel:
                if(listener!=null)listener.onCancelClick();
                break;
            case R.id.dialog_test_remote_confirm:
               if(listener!=null)listener.onConfirmClick();
                break;
        }
    }

    /**
     * Single listener slot; a later setListener replaces the earlier one.
     */
    RemoteMoreKeyAlertDialogListener listener;
    public void setListener(RemoteMoreKeyAlertDialogListener listener)
    {
        this.listener = listener;
    }

    public void setTextName(String[] names) {
        // Any array without exactly three names, including null, leaves all three labels
        // unchanged. names[0] goes to the left button, names[1] to the centre and names[2] to the
        // right.
        if (names != null && names.length == 3) {
            dialogTestRemoteLeft.setText(names[0]);
            dialogTestRemoteCenter.setText(names[1]);
            dialogTestRemoteRight.setText(names[2]);
        }
    }

    public void setTip(String type)
    {
        tip.setText(getContext().getString(R.string.dialog_tip_test_remote));
    }
}
