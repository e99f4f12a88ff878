/*
 * Binds RoomFragment's five annotated fields to views found by id and routes clicks on the back
 * area and the add icon to onViewClicked through debouncing listeners. Those two views are also
 * kept here so unbind can remove their listeners. unbind may run once: it clears the fields and
 * throws IllegalStateException on a second call.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class RoomFragment_ViewBinding implements Unbinder {
  private RoomFragment target;

  private View titleLeftLlView;

  private View titleRightIvView;

  @UiThread
  public RoomFragment_ViewBinding(final RoomFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it both fills a field and gets a listener; a missing id
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.rvItemRoom = Utils.findRequiredViewAsType(source, R.id.rv_item_room, "field 'rvItemRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = view;
    // Both listeners call the same handler, which switches on the view id.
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
    RoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftLl = null;
    target.titleMiddleTv = null;
    target.titleRightTv = null;
    target.rvItemRoom = null;
    target.titleRightIv = null;

    // Removing the listeners drops the fragment reference each one holds from these views.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
  }
}
