/*
 * Stores the required ImageView iv_loading_start into a StartActivity's ivLoadingStart field. It
 * searches the given source view, or the window's decor view from the one-argument constructor. No
 * click handling is bound, so unbind() has only that field to clear. Construction fails if the id
 * is missing from the layout.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link StartActivity} under source. unbind() clears the fields; a second call
 * throws.
 */
public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.ivLoadingStart = Utils.findRequiredViewAsType(source, R.id.iv_loading_start, "field 'ivLoadingStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoadingStart = null;
  }
}
