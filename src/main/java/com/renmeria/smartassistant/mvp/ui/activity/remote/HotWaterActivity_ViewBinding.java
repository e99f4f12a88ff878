/*
 * Connects HotWaterActivity's title TextView and handlers to its layout through ButterKnife's
 * Unbinder, and disconnects them in unbind. The title and back views get debounced click listeners
 * forwarding to onViewClicked. Nine hot-water keys get long-press listeners forwarding to
 * sayGetOffMe, whose boolean becomes the long-click result. Each of those eleven views is kept in
 * a field so unbind can remove its listener, and unbind throws if called twice.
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

public class HotWaterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its being null is what marks the binding as already released.
   */
  private HotWaterActivity target;

  private View titleMiddleView;

  private View titleLeftView;

  /**
   * The nine key views mirror the nine ids in HotWaterActivity's OnLongClick annotation; a key
   * added there only gets a listener from this binding if it also gets a field, a lookup and an
   * unbind line here.
   */
  private View ykHotWater1View;

  private View ykHotWater2View;

  private View ykHotWater3View;

  private View ykHotWater4View;

  private View ykHotWater5View;

  private View ykHotWater6View;

  private View ykHotWater7View;

  private View ykHotWater8View;

  private View ykHotWater9View;

  /**
   * Searches the window's decor view, so the activity's content view has to be set before this
   * constructor runs.
   */
  @UiThread
  public HotWaterActivity_ViewBinding(HotWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotWaterActivity_ViewBinding(final HotWaterActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks title_middle_tv, findRequiredView throws with this description; castView
    // then throws unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // The debounced listener ignores taps that land before it re-arms, so onViewClicked is not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Long presses are not debounced; returning sayGetOffMe's value, which is always true in
    // HotWaterActivity, consumes the press so no click fires afterwards.
    view = Utils.findRequiredView(source, R.id.yk_hot_water_1, "method 'sayGetOffMe'");
    ykHotWater1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_2, "method 'sayGetOffMe'");
    ykHotWater2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_3, "method 'sayGetOffMe'");
    ykHotWater3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_4, "method 'sayGetOffMe'");
    ykHotWater4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_5, "method 'sayGetOffMe'");
    ykHotWater5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_6, "method 'sayGetOffMe'");
    ykHotWater6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_7, "method 'sayGetOffMe'");
    ykHotWater7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_8, "method 'sayGetOffMe'");
    ykHotWater8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_hot_water_9, "method 'sayGetOffMe'");
    ykHotWater9View = view;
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
    HotWaterActivity target = this.target;
    // Guards against double unbinding: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving them
    // would keep the activity reachable from its views.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    ykHotWater1View.setOnLongClickListener(null);
    ykHotWater1View = null;
    ykHotWater2View.setOnLongClickListener(null);
    ykHotWater2View = null;
    ykHotWater3View.setOnLongClickListener(null);
    ykHotWater3View = null;
    ykHotWater4View.setOnLongClickListener(null);
    ykHotWater4View = null;
    ykHotWater5View.setOnLongClickListener(null);
    ykHotWater5View = null;
    ykHotWater6View.setOnLongClickListener(null);
    ykHotWater6View = null;
    ykHotWater7View.setOnLongClickListener(null);
    ykHotWater7View = null;
    ykHotWater8View.setOnLongClickListener(null);
    ykHotWater8View = null;
    ykHotWater9View.setOnLongClickListener(null);
    ykHotWater9View = null;
  }
}
