/*
 * Shows a title-less dialog with a transparent, undimmed window, an animated GIF from the app
 * assets loaded by Glide, and a message line that callers can change. The layout is inflated and
 * both views are looked up in onCreate, so setText may only be called after the dialog has been
 * created, usually by show().
 */
package com.jess.arms.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.R;

public class LongTimeLoadingDialog extends Dialog {
    ImageView ivLoadingAnimator;
    TextView tvMsg;

    public LongTimeLoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LongTimeLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LongTimeLoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Window changes are made before setContentView because the platform requires window
            // features to be requested before content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A dim amount of zero leaves the screen behind the dialog fully visible.
        getWindow().setDimAmount(0);
        setContentView(R.layout.xr_dialog_long_time_loading);

        ivLoadingAnimator = (ImageView) findViewById(R.id.iv_loading_animator);
        tvMsg = (TextView) findViewById(R.id.tv_msg);

        // A failed GIF load is only logged, and the image view keeps whatever the layout gives it.
        try{
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/loading.gif"))
                    .into(ivLoadingAnimator);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public void setText(int rid){
        tvMsg.setText(rid);
    }

    public void setText(CharSequence text){
        tvMsg.setText(text);
    }

}
