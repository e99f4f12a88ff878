/*
 * Binds the title text of an A1SelectActivity and three clickable views, title_left_ll,
 * ll_first_generation and ll_second_generation. Each of them sends its clicks to the same
 * onViewClicked, which receives the clicked view as its argument. Only titleMiddleTv is written
 * into the activity. The clicked views stay in this object's fields solely so that unbind() can
 * remove their listeners.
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
 * Finds the views of {@link A1SelectActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class A1SelectActivity_ViewBinding implements Unbinder {
  private A1SelectActivity target;

  private View titleLeftLlView;

  private View llFirstGenerationView;

  private View llSecondGenerationView;

  @UiThread
  public A1SelectActivity_ViewBinding(A1SelectActivity target) {
    // The decor view covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A1SelectActivity_ViewBinding(final A1SelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_generation, "method 'onViewClicked'");
    llFirstGenerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_generation, "method 'onViewClicked'");
    llSecondGenerationView = view;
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
    A1SelectActivity target = this.target;
    // Together with the nulling below, this check lets unbind run once per binding. Afterwards the
    // views hold no listeners that reference the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    llFirstGenerationView.setOnClickListener(null);
    llFirstGenerationView = null;
    llSecondGenerationView.setOnClickListener(null);
    llSecondGenerationView = null;
  }
}
