/*
 * Connects the views of a StbActivity's layout to that activity, using ButterKnife helpers. The
 * two-argument constructor looks up each view by resource id in a root view. It stores four of
 * those views in the activity's fields, forwards taps on eight views to the activity's
 * onViewClicked, and forwards long presses on the yk_stb views to its sayGetOffMe. Each view that
 * gets a listener is also kept in a private field here, because unbind needs that reference to
 * detach the listener. The expected order is one construction after the activity's layout exists,
 * then one unbind when the screen goes away; a second unbind throws.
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

/**
 * Implements Unbinder so the owner can keep this object behind that interface and release every
 * binding with one call, without knowing which views StbActivity uses. One instance serves one
 * activity instance.
 */
public class StbActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, and its null value is
   * the only sign that the bindings are already cleared.
   */
  private StbActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view. The activity also receives the
   * same view, cast to TextView, through its titleMiddleTv field.
   */
  private View titleMiddleTvView;

  /**
   * This field and the six fields after it hold views whose click listener calls onViewClicked.
   * The activity has no field for these views, so these references are the only handles unbind has
   * to detach the listeners.
   */
  private View titleLeftLlView;

  private View ivIptvMoreView;

  private View iv123View;

  private View iptvMoreShowMainView;

  private View iptvMoreShow123View;

  private View iptv123ShowMoreView;

  private View iptv123ShowMainView;

  /**
   * This field and every ykStb field after it hold a view with a long-click listener that calls
   * sayGetOffMe. There are 41 such fields, and each one exists so unbind can clear that listener.
   */
  private View ykStb1View;

  private View ykStb2View;

  private View ykStb3View;

  private View ykStb4View;

  private View ykStb5View;

  private View ykStb6View;

  private View ykStb7View;

  private View ykStb8View;

  private View ykStb9View;

  private View ykStb10View;

  private View ykStb11View;

  private View ykStb12View;

  private View ykStb13View;

  private View ykStb14View;

  private View ykStb15View;

  private View ykStb16View;

  private View ykStb17View;

  private View ykStb18View;

  private View ykStb19View;

  private View ykStb20View;

  private View ykStb21View;

  private View ykStb22View;

  private View ykStb23View;

  private View ykStb24View;

  private View ykStb25View;

  private View ykStb26View;

  private View ykStb27View;

  private View ykStb28View;

  private View ykStb29View;

  private View ykStb30View;

  private View ykStb31View;

  private View ykStb32View;

  private View ykStb33View;

  private View ykStb34View;

  private View ykStb35View;

  private View ykStb37View;

  private View ykStb38View;

  private View ykStb39View;

  private View ykStb40View;

  private View ykStb41View;

  private View ykStb42View;

  /**
   * Binds against the window's decor view, the root of the whole activity window, so every id
   * below is searched in the full view tree. The content view must already be set; any id that is
   * not found makes the lookup throw.
   */
  @UiThread
  public StbActivity_ViewBinding(StbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view inside source, then assigns it to the activity, attaches a listener to it,
   * or both. If an id is missing, Utils.findRequiredView throws IllegalStateException, and the
   * quoted description in the message names the field or method that needed that id. Any
   * assignments made before the failure stay in place on the activity.
   */
  @UiThread
  public StbActivity_ViewBinding(final StbActivity target, View source) {
    // Stored before any lookup so that unbind can later tell whether the bindings are live.
    this.target = target;

    // Reused for each lookup. Each result is copied into its own field before the next assignment
    // overwrites this variable.
    View view;
    // The description names both the field and the method, so a missing title_middle_tv produces
    // an error that lists every binding depending on that id.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks that the view really is a TextView. If it is not, the call fails here with
    // the field named in the message, instead of failing later with a bare ClassCastException.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleTvView = view;
    // A ButterKnife DebouncingOnClickListener ignores further clicks, on this view or on any other
    // debounced view, until the main thread has run another pass. A double tap, or two of these
    // buttons pressed together, therefore produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight click views share this one handler. It receives the tapped view, and its id is
        // what tells the views apart.
        target.onViewClicked(p0);
      }
    });
    // These three roots get no listener, so nothing here needs remembering. unbind only nulls the
    // matching activity fields.
    target.iptvMoreRoot = Utils.findRequiredView(source, R.id.iptv_more_root, "field 'iptvMoreRoot'");
    target.iptvMainRoot = Utils.findRequiredView(source, R.id.iptv_main_root, "field 'iptvMainRoot'");
    target.iptvNumberRoot = Utils.findRequiredView(source, R.id.iptv_number_root, "field 'iptvNumberRoot'");
    // From here through iptv_123_show_main, views are only wired to onViewClicked and are never
    // stored on the activity. For that reason each description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired like the others. A tap arrives in onViewClicked as this view, so the handler sees the
    // id iv_iptv_more.
    view = Utils.findRequiredView(source, R.id.iv_iptv_more, "method 'onViewClicked'");
    ivIptvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_123 tap follows the same path. Pressing it within the same main-thread pass as
    // another debounced tap is dropped.
    view = Utils.findRequiredView(source, R.id.iv_123, "method 'onViewClicked'");
    iv123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four views with ids of the form iptv_<from>_show_<to> start here. Each one only forwards its
    // tap; any change of visible panel happens inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.iptv_more_show_main, "method 'onViewClicked'");
    iptvMoreShowMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iptv_more_show_123, "method 'onViewClicked'");
    iptvMoreShow123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iptv_123_show_more, "method 'onViewClicked'");
    iptv123ShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iptv_123_show_main, "method 'onViewClicked'");
    iptv123ShowMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Long presses on this view and on each yk_stb view after it go to sayGetOffMe. Its boolean is
    // returned to Android unchanged: true consumes the press, so no click fires when the finger
    // lifts, and false lets normal handling continue. These listeners are plain, not debounced.
    view = Utils.findRequiredView(source, R.id.yk_stb_1, "method 'sayGetOffMe'");
    ykStb1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The View passed in is the pressed key itself, so one handler can serve every yk_stb id.
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_2, "method 'sayGetOffMe'");
    ykStb2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_3, "method 'sayGetOffMe'");
    ykStb3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_4, "method 'sayGetOffMe'");
    ykStb4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_5, "method 'sayGetOffMe'");
    ykStb5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_6, "method 'sayGetOffMe'");
    ykStb6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_7, "method 'sayGetOffMe'");
    ykStb7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_8, "method 'sayGetOffMe'");
    ykStb8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_9, "method 'sayGetOffMe'");
    ykStb9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Same long-click wiring as yk_stb_1. Only the id and the field differ.
    view = Utils.findRequiredView(source, R.id.yk_stb_10, "method 'sayGetOffMe'");
    ykStb10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_11, "method 'sayGetOffMe'");
    ykStb11View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_12, "method 'sayGetOffMe'");
    ykStb12View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_13, "method 'sayGetOffMe'");
    ykStb13View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_14, "method 'sayGetOffMe'");
    ykStb14View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_15, "method 'sayGetOffMe'");
    ykStb15View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_16, "method 'sayGetOffMe'");
    ykStb16View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_17, "method 'sayGetOffMe'");
    ykStb17View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_18, "method 'sayGetOffMe'");
    ykStb18View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_19, "method 'sayGetOffMe'");
    ykStb19View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_20, "method 'sayGetOffMe'");
    ykStb20View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_21, "method 'sayGetOffMe'");
    ykStb21View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_22, "method 'sayGetOffMe'");
    ykStb22View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_23, "method 'sayGetOffMe'");
    ykStb23View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_24, "method 'sayGetOffMe'");
    ykStb24View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_25, "method 'sayGetOffMe'");
    ykStb25View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_26, "method 'sayGetOffMe'");
    ykStb26View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_27, "method 'sayGetOffMe'");
    ykStb27View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_28, "method 'sayGetOffMe'");
    ykStb28View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_29, "method 'sayGetOffMe'");
    ykStb29View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_30, "method 'sayGetOffMe'");
    ykStb30View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_31, "method 'sayGetOffMe'");
    ykStb31View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_32, "method 'sayGetOffMe'");
    ykStb32View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_33, "method 'sayGetOffMe'");
    ykStb33View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_34, "method 'sayGetOffMe'");
    ykStb34View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_35, "method 'sayGetOffMe'");
    ykStb35View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Each yk_stb id bound here has a matching field above and a matching clearing step in unbind.
    // Adding or removing an id means changing all three places together.
    view = Utils.findRequiredView(source, R.id.yk_stb_37, "method 'sayGetOffMe'");
    ykStb37View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_38, "method 'sayGetOffMe'");
    ykStb38View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_39, "method 'sayGetOffMe'");
    ykStb39View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_40, "method 'sayGetOffMe'");
    ykStb40View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_stb_41, "method 'sayGetOffMe'");
    ykStb41View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Last lookup. Once it succeeds, every view field of this object is non-null, which unbind
    // relies on when it calls methods on them without null checks.
    view = Utils.findRequiredView(source, R.id.yk_stb_42, "method 'sayGetOffMe'");
    ykStb42View = view;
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
    // The local copy lets the method null the field at once and still reach the activity to clear
    // its fields.
    StbActivity target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here with a clear
    // message. Without this check, the repeat would hit a NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first means that if a later step threw, a retry would still be refused,
    // rather than running against half-cleared state.
    this.target = null;

    // Drops the activity's references to the views it received, so after unbind the activity no
    // longer holds on to the old view tree.
    target.titleMiddleTv = null;
    target.iptvMoreRoot = null;
    target.iptvMainRoot = null;
    target.iptvNumberRoot = null;

    // Each listener is an anonymous class that captured the activity passed to the constructor.
    // Detaching it stops this view from keeping that activity reachable, and nulling the field
    // then makes this object drop the view as well.
    titleMiddleTvView.setOnClickListener(null);
    titleMiddleTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    ivIptvMoreView.setOnClickListener(null);
    ivIptvMoreView = null;
    iv123View.setOnClickListener(null);
    iv123View = null;
    iptvMoreShowMainView.setOnClickListener(null);
    iptvMoreShowMainView = null;
    iptvMoreShow123View.setOnClickListener(null);
    iptvMoreShow123View = null;
    iptv123ShowMoreView.setOnClickListener(null);
    iptv123ShowMoreView = null;
    iptv123ShowMainView.setOnClickListener(null);
    iptv123ShowMainView = null;
    // Long-click views are cleared with setOnLongClickListener(null), matching how they were
    // wired. setOnClickListener would leave their long-click listener in place.
    ykStb1View.setOnLongClickListener(null);
    ykStb1View = null;
    ykStb2View.setOnLongClickListener(null);
    ykStb2View = null;
    ykStb3View.setOnLongClickListener(null);
    ykStb3View = null;
    ykStb4View.setOnLongClickListener(null);
    ykStb4View = null;
    ykStb5View.setOnLongClickListener(null);
    ykStb5View = null;
    ykStb6View.setOnLongClickListener(null);
    ykStb6View = null;
    ykStb7View.setOnLongClickListener(null);
    ykStb7View = null;
    ykStb8View.setOnLongClickListener(null);
    ykStb8View = null;
    ykStb9View.setOnLongClickListener(null);
    ykStb9View = null;
    ykStb10View.setOnLongClickListener(null);
    ykStb10View = null;
    ykStb11View.setOnLongClickListener(null);
    ykStb11View = null;
    ykStb12View.setOnLongClickListener(null);
    ykStb12View = null;
    ykStb13View.setOnLongClickListener(null);
    ykStb13View = null;
    ykStb14View.setOnLongClickListener(null);
    ykStb14View = null;
    ykStb15View.setOnLongClickListener(null);
    ykStb15View = null;
    ykStb16View.setOnLongClickListener(null);
    ykStb16View = null;
    ykStb17View.setOnLongClickListener(null);
    ykStb17View = null;
    ykStb18View.setOnLongClickListener(null);
    ykStb18View = null;
    ykStb19View.setOnLongClickListener(null);
    ykStb19View = null;
    ykStb20View.setOnLongClickListener(null);
    ykStb20View = null;
    ykStb21View.setOnLongClickListener(null);
    ykStb21View = null;
    ykStb22View.setOnLongClickListener(null);
    ykStb22View = null;
    ykStb23View.setOnLongClickListener(null);
    ykStb23View = null;
    ykStb24View.setOnLongClickListener(null);
    ykStb24View = null;
    ykStb25View.setOnLongClickListener(null);
    ykStb25View = null;
    ykStb26View.setOnLongClickListener(null);
    ykStb26View = null;
    ykStb27View.setOnLongClickListener(null);
    ykStb27View = null;
    ykStb28View.setOnLongClickListener(null);
    ykStb28View = null;
    ykStb29View.setOnLongClickListener(null);
    ykStb29View = null;
    ykStb30View.setOnLongClickListener(null);
    ykStb30View = null;
    ykStb31View.setOnLongClickListener(null);
    ykStb31View = null;
    ykStb32View.setOnLongClickListener(null);
    ykStb32View = null;
    ykStb33View.setOnLongClickListener(null);
    ykStb33View = null;
    ykStb34View.setOnLongClickListener(null);
    ykStb34View = null;
    ykStb35View.setOnLongClickListener(null);
    ykStb35View = null;
    ykStb37View.setOnLongClickListener(null);
    ykStb37View = null;
    ykStb38View.setOnLongClickListener(null);
    ykStb38View = null;
    ykStb39View.setOnLongClickListener(null);
    ykStb39View = null;
    ykStb40View.setOnLongClickListener(null);
    ykStb40View = null;
    ykStb41View.setOnLongClickListener(null);
    ykStb41View = null;
    // After this last pair, this object holds no view and no activity. It has no way to bind
    // again, so a new instance is needed to bind again.
    ykStb42View.setOnLongClickListener(null);
    ykStb42View = null;
  }
}
