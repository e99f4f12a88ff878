/*
 * Binds SubdeviceActivity's title text and RecyclerView fields to views found under a source view,
 * and sends clicks on the left title item to back(). The one-argument constructor uses the
 * window's decor view as that source. The clicked view is kept so that unbind() can remove its
 * listener again.
 */
package com.renmeria.smartassistant.mvp.ui.activity.subdevice;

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
 * Finds the views of {@link SubdeviceActivity} under source and routes clicks to back(). unbind()
 * clears the fields and listeners; a second call throws.
 */
public class SubdeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private SubdeviceActivity target;

  /**
   * Kept only so that unbind() can detach the click listener from this view.
   */
  private View tvLeftNameView;

  @UiThread
  public SubdeviceActivity_ViewBinding(SubdeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubdeviceActivity_ViewBinding(final SubdeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists under source or if it has
    // another type. The quoted text names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_name, "method 'back'");
    tvLeftNameView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has finished, so a
    // double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubdeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call fails at the check above and never
    // touches the nulled fields.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    tvLeftNameView.setOnClickListener(null);
    tvLeftNameView = null;
  }
}
