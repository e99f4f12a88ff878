/*
 * Binds SceneFragment's annotated fields to views found under the source view and wires the add
 * button's click to onViewClicked. unbind reverses this by nulling each bound field and removing
 * the listener, and a second unbind throws.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  /**
   * Kept apart from target.fragBarRight so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View fragBarRightView;

  @UiThread
  public SceneFragment_ViewBinding(final SceneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming both the field and the method in its
    // message; the one view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_right, "field 'fragBarRight' and method 'onViewClicked'");
    target.fragBarRight = Utils.castView(view, R.id.iv_frag_bar_right, "field 'fragBarRight'", ImageView.class);
    fragBarRightView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked, so
    // quick taps do not start AddActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragBarText = Utils.findRequiredViewAsType(source, R.id.tv_frag_bar_text, "field 'fragBarText'", TextView.class);
    target.sceneList = Utils.findRequiredViewAsType(source, R.id.lv_scene_list, "field 'sceneList'", SwipeMenuRecyclerView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.rl_frag_action_bar, "field 'action_bar'", RelativeLayout.class);
    target.cancelDelete = Utils.findRequiredViewAsType(source, R.id.tv_frag_bar_cancel, "field 'cancelDelete'", TextView.class);
    target.ivNoScan = Utils.findRequiredViewAsType(source, R.id.iv_no_scan, "field 'ivNoScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragBarRight = null;
    target.fragBarText = null;
    target.sceneList = null;
    target.action_bar = null;
    target.cancelDelete = null;
    target.ivNoScan = null;

    fragBarRightView.setOnClickListener(null);
    fragBarRightView = null;
  }
}
