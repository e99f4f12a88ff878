/*
 * Ties SecurityRecordActivity to its layout: the left title area goes into the activity as barLeft
 * and also forwards clicks to onViewClicked, while the middle title text and the list are stored
 * as fields. The binder also keeps the clickable view so that unbind can remove its listener after
 * the activity fields are nulled. A second unbind throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity.security;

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
 * Finds the views of {@link SecurityRecordActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class SecurityRecordActivity_ViewBinding implements Unbinder {
  private SecurityRecordActivity target;

  private View titleLeftLlView;

  @UiThread
  public SecurityRecordActivity_ViewBinding(SecurityRecordActivity target) {
    // Searches the whole window from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityRecordActivity_ViewBinding(final SecurityRecordActivity target, View source) {
    this.target = target;

    View view;
    // Stored without a cast, so barLeft takes any view type at this id; only presence is required.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'barLeft' and method 'onViewClicked'");
    target.barLeft = view;
    titleLeftLlView = view;
    // Debounced: a click that comes while another debounced click is still being handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityRecordActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.recycleView = null;

    // Same view as barLeft, kept by the binder so the listener can still be removed here.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
