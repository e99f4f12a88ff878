/*
 * Binds the tips screen's icon, title and tip text. Taps on the title's back area and the next
 * button go to onViewClicked(View), where the activity picks the action by view id. unbind()
 * releases the three fields and both listener views, so the activity's fields are null after it.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ConnectTipsActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class ConnectTipsActivity_ViewBinding implements Unbinder {
  private ConnectTipsActivity target;

  private View titleLeftLlView;

  /**
   * Kept only so unbind() can detach the next button's listener.
   */
  private View connectDeviceNextView;

  @UiThread
  public ConnectTipsActivity_ViewBinding(ConnectTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectTipsActivity_ViewBinding(final ConnectTipsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming ivConnectIcon if the id is absent or not an ImageView,
    // so a layout change shows up at bind time.
    target.ivConnectIcon = Utils.findRequiredViewAsType(source, R.id.iv_connect_icon, "field 'ivConnectIcon'", ImageView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.tvConnectTips = Utils.findRequiredViewAsType(source, R.id.tv_connect_tips, "field 'tvConnectTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_device_next, "method 'onViewClicked'");
    connectDeviceNextView = view;
    // Debounced, so a quick double tap on next calls the handler once.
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
    ConnectTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the listener views below are held by this object, so
    // they are still reachable for detaching.
    target.ivConnectIcon = null;
    target.titleMiddleTv = null;
    target.tvConnectTips = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    connectDeviceNextView.setOnClickListener(null);
    connectDeviceNextView = null;
  }
}
