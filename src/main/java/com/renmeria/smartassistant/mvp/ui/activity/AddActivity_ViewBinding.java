/*
 * Binds the views of an AddActivity layout to that activity's fields and routes their clicks to
 * its handlers, then undoes it all in unbind. The constructor looks up each view by id under a
 * source view, which is the window's decor view when only the activity is given. Butter Knife's
 * Utils lookups throw if a required view is missing or has the wrong type. Each clickable view
 * gets a debounced listener that calls onClick or onIconClick. The class keeps its own reference
 * to every view with a listener, so unbind can detach them. unbind works once per binding, and a
 * second call throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.widget.DefaultLimitEditTextView;

public class AddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value is how unbind knows the bindings were already cleared.
   */
  private AddActivity target;

  /**
   * These views are kept apart from the target's fields because unbind nulls those fields first
   * and still needs the views to remove their listeners.
   */
  private View barRightView;

  private View addRemoteView;

  private View timerRootView;

  private View iconTimerArrowView;

  private View titleLeftView;

  private View icon1View;

  private View icon2View;

  private View icon3View;

  private View icon4View;

  private View icon5View;

  private View icon6View;

  @UiThread
  public AddActivity_ViewBinding(AddActivity target) {
    // Passing the decor view makes every id lookup search the activity's whole window view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddActivity_ViewBinding(final AddActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootView'", LinearLayout.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.timerContent = Utils.findRequiredViewAsType(source, R.id.timer_content, "field 'timerContent'", TextView.class);
    // One lookup serves both the field and the click handler. The description names both uses, so
    // a lookup failure reports which field and which method needed the view.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'barRight' and method 'onClick'");
    target.barRight = Utils.castView(view, R.id.title_right_tv, "field 'barRight'", TextView.class);
    barRightView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSceneCtrlList = Utils.findRequiredViewAsType(source, R.id.rv_scene_ctrl_list, "field 'rvSceneCtrlList'", RecyclerView.class);
    target.sceneName = Utils.findRequiredViewAsType(source, R.id.et_scene_name, "field 'sceneName'", DefaultLimitEditTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_remote, "field 'addRemote' and method 'onClick'");
    target.addRemote = Utils.castView(view, R.id.rl_add_remote, "field 'addRemote'", RelativeLayout.class);
    addRemoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showCtrlList = Utils.findRequiredViewAsType(source, R.id.ll_show_ctrl_list, "field 'showCtrlList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.timer_root, "field 'vTimerRoot' and method 'onClick'");
    // vTimerRoot is declared as a plain View, so unlike the other fields it needs no cast.
    target.vTimerRoot = view;
    timerRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_timer_arrow, "field 'iconTimerArrow' and method 'onClick'");
    target.iconTimerArrow = Utils.castView(view, R.id.icon_timer_arrow, "field 'iconTimerArrow'", ImageView.class);
    iconTimerArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left_ll has a click handler but no field on the activity, so this binding holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All six icon views call the same onIconClick, so that handler must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.icon_1, "method 'onIconClick'");
    icon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_2, "method 'onIconClick'");
    icon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_3, "method 'onIconClick'");
    icon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_4, "method 'onIconClick'");
    icon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_5, "method 'onIconClick'");
    icon5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_6, "method 'onIconClick'");
    icon6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick(p0);
      }
    });
    // The six icons are looked up a second time as ImageView to fill the list. The list order
    // follows the ids, so index 0 is icon_1 and index 5 is icon_6.
    target.icons = Utils.listOf(
      Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icons'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icons'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icons'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icons'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icons'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.icon_6, "field 'icons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddActivity target = this.target;
    // Reading the target first and then clearing it makes a repeated unbind fail with a clear
    // message instead of a null dereference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that touches them
    // after unbind will hit a NullPointerException.
    target.rootView = null;
    target.barText = null;
    target.timerContent = null;
    target.barRight = null;
    target.rvSceneCtrlList = null;
    target.sceneName = null;
    target.addRemote = null;
    target.showCtrlList = null;
    target.vTimerRoot = null;
    target.iconTimerArrow = null;
    target.icons = null;

    // Each listener captures the target, so removing the listeners drops the views' references
    // back to the activity.
    barRightView.setOnClickListener(null);
    barRightView = null;
    addRemoteView.setOnClickListener(null);
    addRemoteView = null;
    timerRootView.setOnClickListener(null);
    timerRootView = null;
    iconTimerArrowView.setOnClickListener(null);
    iconTimerArrowView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    icon1View.setOnClickListener(null);
    icon1View = null;
    icon2View.setOnClickListener(null);
    icon2View = null;
    icon3View.setOnClickListener(null);
    icon3View = null;
    icon4View.setOnClickListener(null);
    icon4View = null;
    icon5View.setOnClickListener(null);
    icon5View = null;
    icon6View.setOnClickListener(null);
    icon6View = null;
  }
}
