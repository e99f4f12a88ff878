/*
 * Connects AirClearActivity to its views. It looks up each required view and assigns the title
 * TextView to the activity. Clicks on the title and back area go to onViewClicked, and long
 * presses on the nine key views go to sayGetOffMe. Every view that gets a listener is kept in a
 * field so unbind can detach it later. unbind may run once; after it the activity's titleMiddleTv
 * is null and this object holds no view or activity references.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class AirClearActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which reads it to detect a second call.
     */
    private AirClearActivity target;

    /**
     * Kept so unbind can remove the click listener from the title view.
     */
    private View view2131755581;

    /**
     * Kept so unbind can remove the click listener from the back area.
     */
    private View view2131755580;

    /**
     * This and the following eight fields hold the nine long-pressable key views for the same
     * reason.
     */
    private View view2131755708;

    private View view2131755715;

    private View view2131755710;

    private View view2131755712;

    private View view2131755716;

    private View view2131755709;

    private View view2131755714;

    private View view2131755711;

    private View view2131755713;

    @UiThread
    public AirClearActivity_ViewBinding(AirClearActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in the window for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AirClearActivity_ViewBinding(final AirClearActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click listener; the description string goes
        // into the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it to the activity.
        target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        view2131755581 = view;
        // Title clicks pass through a debouncing listener before reaching onViewClicked, the same
        // route the back area uses below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back area is looked up only to attach a listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        view2131755580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each key view gets its own long-click listener. It forwards the view to sayGetOffMe and
        // returns its boolean, which decides whether the press is consumed.
        view = Utils.findRequiredView(source, R.id.yk_air_clear_1, "method 'sayGetOffMe'");
        view2131755708 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        // Field names do not follow key order: yk_air_clear_2 is kept in view2131755715, so match
        // fields by the id passed here, not by position.
        view = Utils.findRequiredView(source, R.id.yk_air_clear_2, "method 'sayGetOffMe'");
        view2131755715 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_air_clear_3, "method 'sayGetOffMe'");
        view2131755710 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_air_clear_4, "method 'sayGetOffMe'");
        view2131755712 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_air_clear_5, "method 'sayGetOffMe'");
        view2131755716 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_air_clear_6, "method 'sayGetOffMe'");
        view2131755709 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_air_clear_7, "method 'sayGetOffMe'");
        view2131755714 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_air_clear_8, "method 'sayGetOffMe'");
        view2131755711 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        // Last of the nine key bindings; unbind must clear the same set of fields.
        view = Utils.findRequiredView(source, R.id.yk_air_clear_9, "method 'sayGetOffMe'");
        view2131755713 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirClearActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeated call hit the check above.
        this.target = null;

        // Releases the title view reference held in the activity's field.
        target.titleMiddleTv = null;

        // Each listener captures the activity, so it is removed from its view before the field is
        // nulled; otherwise the view would keep reaching the activity.
        view2131755581.setOnClickListener(null);
        view2131755581 = null;
        view2131755580.setOnClickListener(null);
        view2131755580 = null;
        // Long-click listeners are cleared with setOnLongClickListener, matching how they were
        // attached.
        view2131755708.setOnLongClickListener(null);
        view2131755708 = null;
        view2131755715.setOnLongClickListener(null);
        view2131755715 = null;
        view2131755710.setOnLongClickListener(null);
        view2131755710 = null;
        view2131755712.setOnLongClickListener(null);
        view2131755712 = null;
        view2131755716.setOnLongClickListener(null);
        view2131755716 = null;
        view2131755709.setOnLongClickListener(null);
        view2131755709 = null;
        view2131755714.setOnLongClickListener(null);
        view2131755714 = null;
        view2131755711.setOnLongClickListener(null);
        view2131755711 = null;
        view2131755713.setOnLongClickListener(null);
        view2131755713 = null;
    }
}
