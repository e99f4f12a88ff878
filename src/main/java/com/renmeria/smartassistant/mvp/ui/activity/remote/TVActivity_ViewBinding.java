/*
 * Connects a TVActivity to its layout. It first copies four views into the activity's fields. It
 * then gives six switch buttons and the title's left area a click listener that calls
 * target.onViewClicked, and gives each yk_tv_N key a long-click listener that calls
 * target.sayGetOffMe. Every view that receives a listener is also kept in its own field, so that
 * unbind can find it again, detach the listener and drop the reference. The constructor must run
 * on the UI thread once the activity's views exist, and unbind can succeed only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class TVActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, held only from construction until unbind; unbind sets it to null and
     * treats a null value as proof that the bindings were already cleared.
     */
    private TVActivity target;

    /**
     * Each of these fields holds one view that received a listener, and it is needed only so that
     * unbind can reach that view again. The digits in a field name do not follow the yk_tv
     * numbering: yk_tv_3 is stored in view2131755897 while yk_tv_5 is stored in view2131755896.
     * Match each field to its key by the assignment in the constructor, not by its digits.
     */
    private View view2131755726;
    private View view2131755728;
    private View view2131755745;
    private View view2131755746;
    private View view2131755767;
    private View view2131755768;
    private View view2131755580;
    private View view2131755894;
    private View view2131755895;
    private View view2131755897;
    private View view2131755899;
    private View view2131755896;
    private View view2131755898;
    private View view2131755905;
    private View view2131755906;
    private View view2131755907;
    private View view2131755908;
    private View view2131755900;
    private View view2131755904;
    private View view2131755901;
    private View view2131755903;
    private View view2131755902;
    private View view2131755923;
    private View view2131755924;
    private View view2131755925;
    private View view2131755926;
    private View view2131755927;
    private View view2131755928;
    private View view2131755929;
    private View view2131755930;
    private View view2131755931;
    private View view2131755933;
    private View view2131755932;
    private View view2131755934;
    private View view2131755909;
    private View view2131755913;
    private View view2131755910;
    private View view2131755911;
    private View view2131755914;
    private View view2131755912;
    private View view2131755915;
    private View view2131755916;
    private View view2131755917;
    private View view2131755918;
    private View view2131755919;
    private View view2131755920;
    private View view2131755921;
    private View view2131755922;

    @UiThread
    public TVActivity_ViewBinding(TVActivity target) {
        // Uses the window's decor view as the search root, so it covers the whole activity. Before
        // the activity has set its content view, the required lookups below find nothing and the
        // binding fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TVActivity_ViewBinding(final TVActivity target, View source) {
        // Stored first, because unbind later relies on this field being non-null to know that
        // bindings are still active.
        this.target = target;

        // findRequiredViewAsType searches under source for the id and casts the result to the
        // given class. The quoted description names the field in the error raised when the id is
        // missing or the view has a different type. If the layout drops tv_normal_ll, binding
        // stops here with an error instead of leaving tvNormalLl null.
        target.tvNormalLl = Utils.findRequiredViewAsType(source, R.id.tv_normal_ll, "field 'tvNormalLl'", ConstraintLayout.class);
        target.tvMenuLl = Utils.findRequiredViewAsType(source, R.id.tv_menu_ll, "field 'tvMenuLl'", ConstraintLayout.class);
        target.tvNumLl = Utils.findRequiredViewAsType(source, R.id.tv_num_ll, "field 'tvNumLl'", ConstraintLayout.class);
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);

        // Click bindings: all seven views bound this way call the same target.onViewClicked, which
        // can tell them apart only by the clicked view's id. Each view is written to its field
        // right after the lookup, because unbind reads that field to remove the listener.
        View view = Utils.findRequiredView(source, R.id.tv_normal_left_switch, "method 'onViewClicked'");
        view2131755726 = view;
        // DebouncingOnClickListener may drop clicks it counts as repeats before doClick runs, so
        // not every quick tap is guaranteed to reach onViewClicked. Any click that does get
        // through passes the clicked view along unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the second switch of the normal panel. It has the same handler as the left
        // switch, and only its id separates the two inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_normal_right_switch, "method 'onViewClicked'");
        view2131755728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //菜单按钮
        view = Utils.findRequiredView(source, R.id.tv_menu_left_switch, "method 'onViewClicked'");
        // The local variable view is reused for every lookup, so only this field assignment keeps
        // a lasting reference to the view. Without it, unbind could not remove this listener, and
        // the listener would keep calling the activity.
        view2131755745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_menu_right_switch, "method 'onViewClicked'");
        view2131755746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        //数字按钮
        view = Utils.findRequiredView(source, R.id.tv_num_left_switch, "method 'onViewClicked'");
        view2131755767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This completes the left and right pairs for the normal, menu and number panels: six
        // switch views in all, each handled by onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_num_right_switch, "method 'onViewClicked'");
        view2131755768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // title_left_ll is the seventh and last click binding. In unbind it is cleared together
        // with the six switches, before any long-click view.
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        view2131755580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Long-click bindings: each yk_tv_N key gets a plain View.OnLongClickListener, which does
        // not debounce, and hands back whatever target.sayGetOffMe returns. Android treats a true
        // result as consuming the press, so no ordinary click follows a long press that the
        // handler accepts.
        view = Utils.findRequiredView(source, R.id.yk_tv_1, "method 'sayGetOffMe'");
        view2131755894 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The boolean goes straight back to the framework unchanged. A false result would
                // leave the touch free for the view's other handling after the long press.
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_2, "method 'sayGetOffMe'");
        view2131755895 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_3, "method 'sayGetOffMe'");
        view2131755897 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        // Each lookup is required. If the layout lacks yk_tv_4, the constructor throws at this
        // point: the activity fields and listeners set by earlier lines stay in place, and nothing
        // after this line is bound.
        view = Utils.findRequiredView(source, R.id.yk_tv_4, "method 'sayGetOffMe'");
        view2131755899 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_5, "method 'sayGetOffMe'");
        view2131755896 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_6, "method 'sayGetOffMe'");
        view2131755898 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        // Bindings are made strictly in source order. Fields, listeners and view references set
        // before a failing lookup stay in place, because no cleanup runs when the constructor
        // throws.
        view = Utils.findRequiredView(source, R.id.yk_tv_7, "method 'sayGetOffMe'");
        view2131755905 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_8, "method 'sayGetOffMe'");
        view2131755906 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_9, "method 'sayGetOffMe'");
        view2131755907 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_10, "method 'sayGetOffMe'");
        view2131755908 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_11, "method 'sayGetOffMe'");
        view2131755900 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_12, "method 'sayGetOffMe'");
        view2131755904 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_13, "method 'sayGetOffMe'");
        // Every view gets its own new anonymous listener. Clearing one of them in unbind leaves
        // all the others attached until their own lines run.
        view2131755901 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_14, "method 'sayGetOffMe'");
        view2131755903 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_15, "method 'sayGetOffMe'");
        view2131755902 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_16, "method 'sayGetOffMe'");
        view2131755923 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_17, "method 'sayGetOffMe'");
        view2131755924 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_18, "method 'sayGetOffMe'");
        view2131755925 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });view = Utils.findRequiredView(source, R.id.yk_tv_19, "method 'sayGetOffMe'");
        // Several bindings here start on the same line as the previous block's closing brace. They
        // are still separate statements, and each stores its view before it attaches the listener,
        // just like the others.
        view2131755926 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });view = Utils.findRequiredView(source, R.id.yk_tv_20, "method 'sayGetOffMe'");
        view2131755927 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });view = Utils.findRequiredView(source, R.id.yk_tv_21, "method 'sayGetOffMe'");
        view2131755928 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        // The handler's view parameter p0 is the pressed key itself. sayGetOffMe in the activity
        // therefore receives the yk_tv view that was held down, not the activity's root view.
        view = Utils.findRequiredView(source, R.id.yk_tv_22, "method 'sayGetOffMe'");
        view2131755929 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_23, "method 'sayGetOffMe'");
        view2131755930 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_24, "method 'sayGetOffMe'");
        view2131755931 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_25, "method 'sayGetOffMe'");
        view2131755933 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_27, "method 'sayGetOffMe'");
        view2131755932 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_28, "method 'sayGetOffMe'");
        view2131755934 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        // yk_tv_29 to yk_tv_42 repeat the same three steps: look up the view, store it in its
        // field, attach the long-click listener. Adding a key means doing all three here and
        // adding the two matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.yk_tv_29, "method 'sayGetOffMe'");
        view2131755909 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_30, "method 'sayGetOffMe'");
        view2131755913 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_31, "method 'sayGetOffMe'");
        view2131755910 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_32, "method 'sayGetOffMe'");
        view2131755911 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        // The anonymous listener captures the final target parameter, not this.target. It keeps
        // calling the activity even after unbind sets this.target to null, and only unbind's
        // removal of the listener breaks that link.
        view = Utils.findRequiredView(source, R.id.yk_tv_33, "method 'sayGetOffMe'");
        view2131755914 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_34, "method 'sayGetOffMe'");
        view2131755912 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_35, "method 'sayGetOffMe'");
        view2131755915 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_36, "method 'sayGetOffMe'");
        view2131755916 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_37, "method 'sayGetOffMe'");
        view2131755917 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yk_tv_38, "method 'sayGetOffMe'");
        view2131755918 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_39, "method 'sayGetOffMe'");
        view2131755919 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_40, "method 'sayGetOffMe'");
        view2131755920 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.yk_tv_41, "method 'sayGetOffMe'");
        view2131755921 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.sayGetOffMe(p0);
            }
        });
        // yk_tv_42 is the last binding. Its field view2131755922 is also the last one cleared in
        // unbind.
        view = Utils.findRequiredView(source, R.id.yk_tv_42, "method 'sayGetOffMe'");
        view2131755922 = view;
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
        TVActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines, code in TVActivity that reads tvNormalLl, tvMenuLl, tvNumLl or
        // titleMiddleTv sees null.
        target.tvNormalLl = null;
        target.tvMenuLl = null;
        target.tvNumLl = null;
        target.titleMiddleTv = null;

        // The listener must be removed before the field is nulled, because the field is this
        // object's only path to the view. Swapping the two lines would throw NullPointerException
        // on the setter call.
        view2131755726.setOnClickListener(null);
        view2131755726 = null;
        view2131755728.setOnClickListener(null);
        view2131755728 = null;

        view2131755745.setOnClickListener(null);
        view2131755745 = null;
        view2131755746.setOnClickListener(null);
        view2131755746 = null;

        view2131755767.setOnClickListener(null);
        view2131755767 = null;
        view2131755768.setOnClickListener(null);
        view2131755768 = null;

        // This clears the last of the seven click bindings. From here on, only long-click
        // listeners remain to be removed.
        view2131755580.setOnClickListener(null);
        view2131755580 = null;

        // Long-click views must be cleared with setOnLongClickListener(null). Calling
        // setOnClickListener instead would leave the listener that calls sayGetOffMe attached.
        view2131755894.setOnLongClickListener(null);
        view2131755894 = null;
        view2131755895.setOnLongClickListener(null);
        view2131755895 = null;
        view2131755897.setOnLongClickListener(null);
        view2131755897 = null;
        view2131755899.setOnLongClickListener(null);
        view2131755899 = null;
        view2131755896.setOnLongClickListener(null);
        view2131755896 = null;
        view2131755898.setOnLongClickListener(null);
        view2131755898 = null;
        view2131755905.setOnLongClickListener(null);
        view2131755905 = null;
        view2131755906.setOnLongClickListener(null);
        view2131755906 = null;
        view2131755907.setOnLongClickListener(null);
        view2131755907 = null;
        view2131755908.setOnLongClickListener(null);
        view2131755908 = null;
        view2131755900.setOnLongClickListener(null);
        view2131755900 = null;
        view2131755904.setOnLongClickListener(null);
        view2131755904 = null;
        view2131755901.setOnLongClickListener(null);
        view2131755901 = null;
        view2131755903.setOnLongClickListener(null);
        view2131755903 = null;
        view2131755902.setOnLongClickListener(null);
        view2131755902 = null;
        // The clearing order follows the field declarations, not yk_tv numbering. Each field
        // assigned in the constructor must have its pair of lines here, or that view keeps a
        // listener that still calls the activity.
        view2131755923.setOnLongClickListener(null);
        view2131755923 = null;
        view2131755924.setOnLongClickListener(null);
        view2131755924 = null;
        view2131755925.setOnLongClickListener(null);
        view2131755925 = null;
        view2131755926.setOnLongClickListener(null);
        view2131755926 = null;
        view2131755927.setOnLongClickListener(null);
        view2131755927 = null;
        view2131755928.setOnLongClickListener(null);
        view2131755928 = null;
        view2131755929.setOnLongClickListener(null);
        view2131755929 = null;
        view2131755930.setOnLongClickListener(null);
        view2131755930 = null;
        view2131755931.setOnLongClickListener(null);
        view2131755931 = null;
        view2131755933.setOnLongClickListener(null);
        view2131755933 = null;
        view2131755932.setOnLongClickListener(null);
        view2131755932 = null;
        view2131755934.setOnLongClickListener(null);
        view2131755934 = null;
        // This run covers the fields assigned for yk_tv_29 to yk_tv_42, listed in field order
        // rather than key order.
        view2131755909.setOnLongClickListener(null);
        view2131755909 = null;
        view2131755913.setOnLongClickListener(null);
        view2131755913 = null;
        view2131755910.setOnLongClickListener(null);
        view2131755910 = null;
        view2131755911.setOnLongClickListener(null);
        view2131755911 = null;
        view2131755914.setOnLongClickListener(null);
        view2131755914 = null;
        view2131755912.setOnLongClickListener(null);
        view2131755912 = null;
        view2131755915.setOnLongClickListener(null);
        view2131755915 = null;
        view2131755916.setOnLongClickListener(null);
        view2131755916 = null;
        view2131755917.setOnLongClickListener(null);
        view2131755917 = null;
        view2131755918.setOnLongClickListener(null);
        view2131755918 = null;
        view2131755919.setOnLongClickListener(null);
        view2131755919 = null;
        view2131755920.setOnLongClickListener(null);
        view2131755920 = null;
        view2131755921.setOnLongClickListener(null);
        view2131755921 = null;
        // The last pair. After it, this object holds no reference to any view or to the activity.
        view2131755922.setOnLongClickListener(null);
        view2131755922 = null;
    }
}
