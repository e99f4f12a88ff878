/*
 * Looks up GuideActivity's ViewPager and PointWidget by id under source and stores them in its
 * fields, with no click bindings. unbind() nulls both fields once and throws if called again.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.widget.PointWidget;

/**
 * Finds the views of {@link GuideActivity} under source. unbind() clears the fields; a second call
 * throws.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The decor view spans the whole window, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'viewpager'", ViewPager.class);
    target.guidePoint = Utils.findRequiredViewAsType(source, R.id.guide_point, "field 'guidePoint'", PointWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.guidePoint = null;
  }
}
