/*
 * Connects a SmartSocketActivity to its views. The constructor finds the title text and the list
 * by id, stores them in the activity's fields, and routes clicks on the back area to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class SmartSocketActivity_ViewBinding implements Unbinder {
  private SmartSocketActivity target;

  private View titleLeftLl;

  @UiThread
  public SmartSocketActivity_ViewBinding(SmartSocketActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartSocketActivity_ViewBinding(SmartSocketActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing or the view has another type, rather
    // than leaving a null field.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.rvSmartSwitch = Utils.findRequiredViewAsType(source, R.id.rv_smart_switch, "field 'rvSmartSwitch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLl = view;
    // Clicks pass through a debouncing listener, which ignores further clicks until it re-enables
    // itself, before reaching onViewClicked.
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
    SmartSocketActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.rvSmartSwitch = null;

    titleLeftLl.setOnClickListener(null);
    titleLeftLl = null;
  }
}
