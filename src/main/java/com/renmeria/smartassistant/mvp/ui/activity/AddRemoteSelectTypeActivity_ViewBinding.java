/*
 * Attaches AddRemoteSelectTypeActivity's title text and grid fields to views in a layout, and
 * links the title bar's back area to its onClick, which finishes the screen. unbind nulls those
 * fields and removes the click listener, and may be called only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class AddRemoteSelectTypeActivity_ViewBinding implements Unbinder {
    private AddRemoteSelectTypeActivity target;

    /**
     * Holds the back area view only so unbind can detach its listener.
     */
    private View view7f0802ef;

    @UiThread
    public AddRemoteSelectTypeActivity_ViewBinding(AddRemoteSelectTypeActivity target) {
        // Uses the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRemoteSelectTypeActivity_ViewBinding(AddRemoteSelectTypeActivity target, View source) {
        this.target = target;

        View view;
        // These lookups are required: a missing view or a view of another class makes them fail,
        // naming the field in the message.
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.rv_select_type, "field 'mGridView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
        view7f0802ef = view;
        // Clicks are debounced before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemoteSelectTypeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMiddleTv = null;
        target.mGridView = null;

        view7f0802ef.setOnClickListener(null);
        view7f0802ef = null;
    }
}
