/*
 * Wires a HomeFragmentNew to the views of an inflated layout and later undoes that wiring. The
 * constructor looks up each view by id in the source hierarchy and stores it in the matching
 * fragment field. For four clickable views it also installs a debouncing click listener that
 * forwards to a fragment handler, and it keeps those views in its own fields. unbind may run only
 * once after construction: it nulls the fragment's view fields, detaches the four listeners and
 * drops its own references.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so it also serves as the flag that detects a second unbind call.
   */
  private HomeFragmentNew target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners; for
   * iv_nav_add this is the only reference, since the fragment has no field for it.
   */
  private View centerAddDeviceView;

  private View roomLayoutView;

  private View ivMsgView;

  private View ivAddView;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.ivBigIcom = Utils.findRequiredViewAsType(source, R.id.iv_room_icon, "field 'ivBigIcom'", ImageView.class);
    target.ivSmallIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_small_icon, "field 'ivSmallIcon'", ImageView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.rl_small_title, "field 'smallTitle'", RelativeLayout.class);
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.rl_big_title, "field 'bigTitle'", RelativeLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dev, "field 'centerAddDevice' and method 'onViewClicked'");
    target.centerAddDevice = Utils.castView(view, R.id.btn_add_dev, "field 'centerAddDevice'", Button.class);
    centerAddDeviceView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been processed on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // centerAddDevice, ivMsg and iv_nav_add all call onViewClicked, so that handler has to
        // tell them apart by the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_dev_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_layout, "field 'roomLayout' and method 'selectRoom'");
    target.roomLayout = Utils.castView(view, R.id.rl_room_layout, "field 'roomLayout'", RelativeLayout.class);
    roomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRoom(p0);
      }
    });
    target.downicon = Utils.findRequiredViewAsType(source, R.id.tv_down_icon, "field 'downicon'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvSmallRoomName = Utils.findRequiredViewAsType(source, R.id.tv_small_room, "field 'tvSmallRoomName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_nav_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSmallStatus = Utils.findRequiredViewAsType(source, R.id.tv_small_security, "field 'tvSmallStatus'", TextView.class);
    target.tvStartCount = Utils.findRequiredViewAsType(source, R.id.tv_starting_count, "field 'tvStartCount'", TextView.class);
    target.tvSmallStartCount = Utils.findRequiredViewAsType(source, R.id.tv_dev_count, "field 'tvSmallStartCount'", TextView.class);
    target.homeTitleTest = Utils.findRequiredViewAsType(source, R.id.change_server, "field 'homeTitleTest'", TextView.class);
    // Only a listener is bound here, with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_nav_add, "method 'onViewClicked'");
    ivAddView = view;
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
    HomeFragmentNew target = this.target;
    // A second unbind finds target already null and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigIcom = null;
    target.ivSmallIcon = null;
    target.smallTitle = null;
    target.bigTitle = null;
    target.abl_bar = null;
    target.centerAddDevice = null;
    target.recyclerView = null;
    target.roomLayout = null;
    target.downicon = null;
    target.tvRoomName = null;
    target.tvSmallRoomName = null;
    target.tvCity = null;
    target.ivCity = null;
    target.ivMsg = null;
    target.tvStatus = null;
    target.tvSmallStatus = null;
    target.tvStartCount = null;
    target.tvSmallStartCount = null;
    target.homeTitleTest = null;

    // Each anonymous listener holds the fragment, so removing them stops these views from
    // referencing it.
    centerAddDeviceView.setOnClickListener(null);
    centerAddDeviceView = null;
    roomLayoutView.setOnClickListener(null);
    roomLayoutView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
