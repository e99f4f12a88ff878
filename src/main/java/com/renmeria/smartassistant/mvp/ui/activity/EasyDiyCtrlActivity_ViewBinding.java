/*
 * Binds EasyDiyCtrlActivity's title text and RecyclerView by id under source, and routes taps on
 * title_left_ll to onViewClicked with a debounced listener. unbind() nulls both fields, removes
 * that listener and refuses a second call.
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

/**
 * Finds the views of {@link EasyDiyCtrlActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class EasyDiyCtrlActivity_ViewBinding implements Unbinder {
  private EasyDiyCtrlActivity target;

  /**
   * The back area is bound for its click only, so this is the sole reference unbind() can use to
   * detach its listener.
   */
  private View titleLeftLlView;

  @UiThread
  public EasyDiyCtrlActivity_ViewBinding(EasyDiyCtrlActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EasyDiyCtrlActivity_ViewBinding(final EasyDiyCtrlActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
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
    EasyDiyCtrlActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.recyclerView = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
