/*
 * Puts the activity's title text and timer text into its fields and sends taps on the title's left
 * area and the countdown row to one shared handler. That handler tells the two taps apart by view
 * id. The activity must expose both fields and a public onViewClicked(View). The two tapped views
 * are held here, not on the activity, so that unbind() can detach their listeners later.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link Add433SwitchOneActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class Add433SwitchOneActivity_ViewBinding implements Unbinder {
  private Add433SwitchOneActivity target;

  /**
   * Kept only so unbind() can remove this view's listener; the activity has no field for this
   * view.
   */
  private View titleLeftLlView;

  private View rlDownTimeView;

  @UiThread
  public Add433SwitchOneActivity_ViewBinding(Add433SwitchOneActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add433SwitchOneActivity_ViewBinding(final Add433SwitchOneActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down_time, "method 'onViewClicked'");
    rlDownTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Add433SwitchOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are released, so a repeated call stops at the guard above instead of
    // hitting views that are already null.
    this.target = null;

    target.titleMiddleTv = null;
    target.tvTime = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    rlDownTimeView.setOnClickListener(null);
    rlDownTimeView = null;
  }
}
