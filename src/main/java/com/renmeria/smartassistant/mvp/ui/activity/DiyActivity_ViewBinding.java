/*
 * Fills DiyActivity's fields with its title text, container, empty-state view, list and root
 * layout, and sends taps on the add button and the two title-bar areas to onViewClicked through
 * debounced listeners. Only add_btn_tv is both a field and a click source; title_left_ll and
 * title_right_tv are held only by this binding so that unbind() can detach them. unbind() may be
 * called once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link DiyActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class DiyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released.
   */
  private DiyActivity target;

  private View addBtnTvView;

  /**
   * title_left_ll and title_right_tv have no activity field, so these references are the only way
   * to remove their listeners later.
   */
  private View titleLeftLlView;

  private View titleRightTvView;

  @UiThread
  public DiyActivity_ViewBinding(DiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyActivity_ViewBinding(final DiyActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_btn_tv, "field 'addBtnTv' and method 'onViewClicked'");
    target.addBtnTv = Utils.castView(view, R.id.add_btn_tv, "field 'addBtnTv'", TextView.class);
    addBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a type check because the field takes any View, so the empty-state root may
    // be of any view class in the layout.
    target.emptyRoot = Utils.findRequiredView(source, R.id.empty_root, "field 'emptyRoot'");
    // The id is recycleView while the field is recyclerView; renaming either must keep the R.id
    // matching the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightTvView = view;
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
    DiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.container = null;
    target.addBtnTv = null;
    target.emptyRoot = null;
    target.recyclerView = null;
    target.rootView = null;

    // Listeners are removed in the order they were set, and each reference is dropped so this
    // binding holds no views afterwards.
    addBtnTvView.setOnClickListener(null);
    addBtnTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
  }
}
