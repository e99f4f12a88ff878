/*
 * Connects the room-binding screen's title, drop-down text, name input, room list and tip text to
 * the activity. Taps on the back area, the drop-down, the delete button and the commit button all
 * go to onViewClicked(View). The back area and the drop-down are both stored in activity fields
 * and given listeners, so the activity can change them and still receive their taps. All four
 * tapped views are kept here so unbind() can detach them, and the activity's fields are null after
 * unbind().
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link BandRoomActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class BandRoomActivity_ViewBinding implements Unbinder {
  private BandRoomActivity target;

  private View titleLeftLlView;

  /**
   * Same view as the activity's dropTv, kept separately because unbind() nulls that field before
   * it removes the listeners.
   */
  private View connectDeviceDropView;

  private View deleteBtnView;

  private View commitBtnView;

  @UiThread
  public BandRoomActivity_ViewBinding(BandRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandRoomActivity_ViewBinding(final BandRoomActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout and throws IllegalStateException
    // otherwise.
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connect_device_drop, "field 'dropTv' and method 'onViewClicked'");
    target.dropTv = Utils.castView(view, R.id.connect_device_drop, "field 'dropTv'", TextView.class);
    connectDeviceDropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    // The field rvRoom is filled from the id rv_area_list; the two names do not match, so search
    // by id when changing the layout.
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rv_area_list, "field 'rvRoom'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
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
    BandRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftLl = null;
    target.titleMiddleTv = null;
    target.dropTv = null;
    target.deviceNameEt = null;
    target.rvRoom = null;
    target.tvTips = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    connectDeviceDropView.setOnClickListener(null);
    connectDeviceDropView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
