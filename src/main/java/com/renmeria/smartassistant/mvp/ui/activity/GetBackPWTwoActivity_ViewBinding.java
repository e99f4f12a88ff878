/*
 * Binds the seven view fields of the password-reset activity by resource id and releases them
 * again. The constructor without a source view searches the window's decor view. unbind may run
 * only once after construction.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class GetBackPWTwoActivity_ViewBinding implements Unbinder {
    private GetBackPWTwoActivity target;

    @UiThread
    public GetBackPWTwoActivity_ViewBinding(GetBackPWTwoActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetBackPWTwoActivity_ViewBinding(GetBackPWTwoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing under source or
        // the view has another type, so a layout mismatch fails here at bind time.
        target.showPsw = Utils.findRequiredViewAsType(source, R.id.iv_gb_psw_show_control, "field 'showPsw'", ImageView.class);
        target.showConfirmPsw = Utils.findRequiredViewAsType(source, R.id.iv_gb_psw_confirm_show_control, "field 'showConfirmPsw'", ImageView.class);
        target.complete = Utils.findRequiredViewAsType(source, R.id.tv_complete_btn, "field 'complete'", TextView.class);
        target.psw = Utils.findRequiredViewAsType(source, R.id.et_gb_psw_psw, "field 'psw'", EditText.class);
        target.confirmPsw = Utils.findRequiredViewAsType(source, R.id.et_gb_confirm_psw, "field 'confirmPsw'", EditText.class);
        target.titleLeftLl = Utils.findRequiredViewAsType(source, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetBackPWTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first means a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.showPsw = null;
        target.showConfirmPsw = null;
        target.complete = null;
        target.psw = null;
        target.confirmPsw = null;
        target.titleLeftLl = null;
        target.titleMiddleTv = null;
    }
}
