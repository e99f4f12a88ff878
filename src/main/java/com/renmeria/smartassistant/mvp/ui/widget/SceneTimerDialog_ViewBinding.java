/*
 * Looks up every view the timer dialog uses under source, assigns them to the dialog's fields and
 * hooks nine clickable views to the dialog's single onViewClicked handler. The constructor does
 * all lookups and wiring at once. unbind undoes them, nulling the dialog's fields first and then
 * detaching each saved click view's listener. The dialog reference kept in target doubles as the
 * bound/unbound flag, so after construction unbind may be called only once.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link SceneTimerDialog} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class SceneTimerDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private SceneTimerDialog target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener
   * later.
   */
  private View cancelView;

  private View confirmView;

  private View weekend0View;

  private View weekend1View;

  private View weekend2View;

  private View weekend3View;

  private View weekend4View;

  private View weekend5View;

  private View weekend6View;

  /**
   * Butter Knife's required lookups throw IllegalStateException naming the field or method string
   * when an id is missing or the view has the wrong type, so a layout change that drops any of
   * these ids fails here at bind time.
   */
  @UiThread
  public SceneTimerDialog_ViewBinding(final SceneTimerDialog target, View source) {
    this.target = target;

    View view;
    target.pickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'pickerHour'", WheelPicker.class);
    target.pickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'pickerMinute'", WheelPicker.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other such listener, until
    // the main thread runs the reset it posts after one, so a fast double tap on confirm reaches
    // the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the dialog must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.timeRoot = Utils.findRequiredViewAsType(source, R.id.time_root, "field 'timeRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.weekend_0, "method 'onViewClicked'");
    weekend0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_1, "method 'onViewClicked'");
    weekend1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_2, "method 'onViewClicked'");
    weekend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_3, "method 'onViewClicked'");
    weekend3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_4, "method 'onViewClicked'");
    weekend4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_5, "method 'onViewClicked'");
    weekend5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weekend_6, "method 'onViewClicked'");
    weekend6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weekend views are looked up a second time here as TextViews, and list order follows the
    // ids, so weekends.get(3) is weekend_3.
    target.weekends = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.weekend_0, "field 'weekends'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekend_1, "field 'weekends'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekend_2, "field 'weekends'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekend_3, "field 'weekends'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekend_4, "field 'weekends'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekend_5, "field 'weekends'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.weekend_6, "field 'weekends'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneTimerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining steps, so even if a later step throws, another call
    // still reports the bindings as cleared.
    this.target = null;

    target.pickerHour = null;
    target.pickerMinute = null;
    target.cancel = null;
    target.confirm = null;
    target.title = null;
    target.timeRoot = null;
    target.weekends = null;

    // Removing the listeners drops the anonymous listeners, each of which captured the dialog, so
    // the views no longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    weekend0View.setOnClickListener(null);
    weekend0View = null;
    weekend1View.setOnClickListener(null);
    weekend1View = null;
    weekend2View.setOnClickListener(null);
    weekend2View = null;
    weekend3View.setOnClickListener(null);
    weekend3View = null;
    weekend4View.setOnClickListener(null);
    weekend4View = null;
    weekend5View.setOnClickListener(null);
    weekend5View = null;
    weekend6View.setOnClickListener(null);
    weekend6View = null;
  }
}
