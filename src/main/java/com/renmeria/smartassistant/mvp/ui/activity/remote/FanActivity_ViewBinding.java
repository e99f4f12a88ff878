/*
 * Attaches FanActivity's view fields and handlers to its inflated layout through ButterKnife's
 * Unbinder contract, and detaches them again in unbind. The constructor looks up each view under a
 * root view and stores the two fields the activity reads directly. It hangs debounced click
 * listeners that forward to onViewClicked on four views, and long-press listeners that forward to
 * sayGetOffMe on twenty fan keys. Every view that gets a listener is also kept in a private field
 * so unbind can remove that listener, and unbind may run only once per binding.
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

public class FanActivity_ViewBinding implements Unbinder {
  /**
   * The activity this binding fills; set in the constructor and cleared to null by unbind, which
   * uses that null to detect a second call.
   */
  private FanActivity target;

  /**
   * Views that received a listener, kept only so unbind can detach it; there is one such field for
   * each lookup whose description names a method.
   */
  private View titleMiddleView;

  private View titleLeftView;

  private View tv123View;

  private View fansNumberShowMainView;

  private View ykFan1View;

  private View ykFan2View;

  private View ykFan3View;

  private View ykFan4View;

  private View ykFan5View;

  private View ykFan6View;

  private View ykFan7View;

  private View ykFan8View;

  private View ykFan9View;

  private View ykFan10View;

  private View ykFan11View;

  private View ykFan12View;

  private View ykFan13View;

  private View ykFan14View;

  private View ykFan15View;

  private View ykFan16View;

  private View ykFan17View;

  private View ykFan18View;

  private View ykFan19View;

  private View ykFan20View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public FanActivity_ViewBinding(FanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; each lookup below searches the hierarchy under source by id.
   */
  @UiThread
  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // under source, so a layout missing any of these views fails at bind time rather than on first
    // click.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView; the same view object is reused below
    // for the listener, so one lookup serves both the field and the click handler.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap runs onViewClicked once; the anonymous listener captures target, which is
    // why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fansNumberRoot is only stored as a field and gets no listener, so it has no private field
    // here and unbind only nulls the activity's copy.
    target.fansNumberRoot = Utils.findRequiredView(source, R.id.fans_number_root, "field 'fansNumberRoot'");
    // title_left_ll, tv_123 and fans_number_show_main have no field in the activity, only the
    // click handler; all four clickable views share onViewClicked, which has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_123, "method 'onViewClicked'");
    tv123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_number_show_main, "method 'onViewClicked'");
    fansNumberShowMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the twenty fan keys gets a plain long-click listener, not a debounced one; the
    // boolean sayGetOffMe returns is handed back to Android, and true means the press is consumed
    // so no ordinary click follows on release.
    view = Utils.findRequiredView(source, R.id.yk_fan_1, "method 'sayGetOffMe'");
    ykFan1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_2, "method 'sayGetOffMe'");
    ykFan2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_3, "method 'sayGetOffMe'");
    ykFan3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_4, "method 'sayGetOffMe'");
    ykFan4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_5, "method 'sayGetOffMe'");
    ykFan5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_6, "method 'sayGetOffMe'");
    ykFan6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_7, "method 'sayGetOffMe'");
    ykFan7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_8, "method 'sayGetOffMe'");
    ykFan8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_9, "method 'sayGetOffMe'");
    ykFan9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_10, "method 'sayGetOffMe'");
    ykFan10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_11, "method 'sayGetOffMe'");
    ykFan11View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_12, "method 'sayGetOffMe'");
    ykFan12View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_13, "method 'sayGetOffMe'");
    ykFan13View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_14, "method 'sayGetOffMe'");
    ykFan14View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_15, "method 'sayGetOffMe'");
    ykFan15View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_16, "method 'sayGetOffMe'");
    ykFan16View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_17, "method 'sayGetOffMe'");
    ykFan17View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_18, "method 'sayGetOffMe'");
    ykFan18View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_fan_19, "method 'sayGetOffMe'");
    ykFan19View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // Last of the twenty keys; adding a fan key means adding a matching field, lookup block and
    // unbind line, or unbind leaves its listener in place.
    view = Utils.findRequiredView(source, R.id.yk_fan_20, "method 'sayGetOffMe'");
    ykFan20View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's bound fields, then removes every listener
   * and drops each view reference, so neither the views nor the captured activity are held after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    FanActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, a repeated call still fails
    // fast on the check above.
    this.target = null;

    target.titleMiddleTv = null;
    target.fansNumberRoot = null;

    // Click listeners are cleared with setOnClickListener and the fan keys with
    // setOnLongClickListener, matching how each was attached; clearing the wrong kind would leave
    // the original listener and its activity reference in place.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tv123View.setOnClickListener(null);
    tv123View = null;
    fansNumberShowMainView.setOnClickListener(null);
    fansNumberShowMainView = null;
    ykFan1View.setOnLongClickListener(null);
    ykFan1View = null;
    ykFan2View.setOnLongClickListener(null);
    ykFan2View = null;
    ykFan3View.setOnLongClickListener(null);
    ykFan3View = null;
    ykFan4View.setOnLongClickListener(null);
    ykFan4View = null;
    ykFan5View.setOnLongClickListener(null);
    ykFan5View = null;
    ykFan6View.setOnLongClickListener(null);
    ykFan6View = null;
    ykFan7View.setOnLongClickListener(null);
    ykFan7View = null;
    ykFan8View.setOnLongClickListener(null);
    ykFan8View = null;
    ykFan9View.setOnLongClickListener(null);
    ykFan9View = null;
    ykFan10View.setOnLongClickListener(null);
    ykFan10View = null;
    ykFan11View.setOnLongClickListener(null);
    ykFan11View = null;
    ykFan12View.setOnLongClickListener(null);
    ykFan12View = null;
    ykFan13View.setOnLongClickListener(null);
    ykFan13View = null;
    ykFan14View.setOnLongClickListener(null);
    ykFan14View = null;
    ykFan15View.setOnLongClickListener(null);
    ykFan15View = null;
    ykFan16View.setOnLongClickListener(null);
    ykFan16View = null;
    ykFan17View.setOnLongClickListener(null);
    ykFan17View = null;
    ykFan18View.setOnLongClickListener(null);
    ykFan18View = null;
    ykFan19View.setOnLongClickListener(null);
    ykFan19View = null;
    ykFan20View.setOnLongClickListener(null);
    ykFan20View = null;
  }
}
