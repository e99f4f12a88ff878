/*
 * Fills ControlDeviceInfoActivity's view fields from the tree under source: six display views are
 * looked up and typed directly, and three clickable views are looked up, cast and given a
 * debounced listener that forwards the clicked view to the activity's single onViewClicked
 * handler. title_left_ll also gets that listener but has no activity field, so this binding keeps
 * its own reference to each of the four clicked views. unbind() may run once; after it the
 * activity's fields are null and none of the four views has a listener.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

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

/**
 * Finds the views of {@link ControlDeviceInfoActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class ControlDeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how unbind() detects and rejects a second call.
   */
  private ControlDeviceInfoActivity target;

  /**
   * Held separately because unbind() nulls target.tvDeleteHost before it removes listeners, so it
   * cannot reach the view through the activity.
   */
  private View tvDeleteHostView;

  private View rlBandDeviceView;

  private View rlRelateRemoteControlView;

  /**
   * The only reference to the back-area view, since the activity has no field for it.
   */
  private View titleLeftLlView;

  @UiThread
  public ControlDeviceInfoActivity_ViewBinding(ControlDeviceInfoActivity target) {
    // Searches the whole window's decor view, so the layout must already be set as the content
    // view; a missing id then makes a lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlDeviceInfoActivity_ViewBinding(final ControlDeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException carrying the quoted field name if the id is absent
    // under source, or if the view found is of another class.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.ivHostImg = Utils.findRequiredViewAsType(source, R.id.iv_host_img, "field 'ivHostImg'", ImageView.class);
    target.ivHostName = Utils.findRequiredViewAsType(source, R.id.iv_host_name, "field 'ivHostName'", TextView.class);
    target.tvHostVersion = Utils.findRequiredViewAsType(source, R.id.tv_host_version, "field 'tvHostVersion'", TextView.class);
    target.tvBandDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_band_device_num, "field 'tvBandDeviceNum'", TextView.class);
    target.tvRemoteControlNum = Utils.findRequiredViewAsType(source, R.id.tv_remote_control_num, "field 'tvRemoteControlNum'", TextView.class);
    // Besides these R.id values, onViewClicked's @OnClick holds one raw number from an older R
    // that no case of its switch names, so only the four named ids are wired.
    view = Utils.findRequiredView(source, R.id.tv_delete_host, "field 'tvDeleteHost' and method 'onViewClicked'");
    target.tvDeleteHost = Utils.castView(view, R.id.tv_delete_host, "field 'tvDeleteHost'", TextView.class);
    tvDeleteHostView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run on the main thread, and that flag is shared by every such listener,
    // so two fast taps on different buttons fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_band_device, "field 'rlBandDevice' and method 'onViewClicked'");
    target.rlBandDevice = Utils.castView(view, R.id.rl_band_device, "field 'rlBandDevice'", RelativeLayout.class);
    rlBandDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_relate_remote_control, "field 'rlRelateRemoteControl' and method 'onViewClicked'");
    target.rlRelateRemoteControl = Utils.castView(view, R.id.rl_relate_remote_control, "field 'rlRelateRemoteControl'", RelativeLayout.class);
    rlRelateRemoteControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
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
    ControlDeviceInfoActivity target = this.target;
    // target is read and cleared before any other work, so a repeated call fails here instead of
    // on the already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.ivHostImg = null;
    target.ivHostName = null;
    target.tvHostVersion = null;
    target.tvBandDeviceNum = null;
    target.tvRemoteControlNum = null;
    target.tvDeleteHost = null;
    target.rlBandDevice = null;
    target.rlRelateRemoteControl = null;

    // The anonymous listener captures the activity, so removing it stops the view from keeping the
    // activity reachable.
    tvDeleteHostView.setOnClickListener(null);
    tvDeleteHostView = null;
    rlBandDeviceView.setOnClickListener(null);
    rlBandDeviceView = null;
    rlRelateRemoteControlView.setOnClickListener(null);
    rlRelateRemoteControlView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
