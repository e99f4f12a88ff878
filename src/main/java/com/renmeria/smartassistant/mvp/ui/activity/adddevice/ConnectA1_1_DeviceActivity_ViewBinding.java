/*
 * Binds the WiFi form of the connect screen to activity fields: the SSID and password inputs and
 * the show-password box. It also binds the tip texts and the animation, success, failure and
 * loading containers. Seven tappable views call the same onViewClicked(View), so the activity
 * tells them apart by view id: scan, OK, change room, cancel, finish, retry and the title's back
 * area. Construction fails fast on any missing id or wrong type, and unbind() nulls the fourteen
 * fields and detaches the seven listeners.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ConnectA1_1_DeviceActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class ConnectA1_1_DeviceActivity_ViewBinding implements Unbinder {
  private ConnectA1_1_DeviceActivity target;

  /**
   * Each of the seven View fields below exists only so unbind() can remove its listener; none of
   * them is exposed to the activity.
   */
  private View scanBtnView;

  private View buttonOkView;

  private View btnConnectConvertRoomView;

  private View btnConnectCancelView;

  private View btnConnectFinishView;

  private View btnConnectAgainView;

  private View titleLeftLlView;

  @UiThread
  public ConnectA1_1_DeviceActivity_ViewBinding(ConnectA1_1_DeviceActivity target) {
    // The search root is the window's decor view, so every id must be in the activity's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectA1_1_DeviceActivity_ViewBinding(final ConnectA1_1_DeviceActivity target, View source) {
    this.target = target;

    View view;
    target.editSsid = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'editSsid'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // Must be a CheckBox; a different widget at this id throws IllegalStateException at bind time.
    target.checkShowPass = Utils.findRequiredViewAsType(source, R.id.check_show_pass, "field 'checkShowPass'", CheckBox.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.connectionWifiTips = Utils.findRequiredViewAsType(source, R.id.connection_wifi_tips, "field 'connectionWifiTips'", TextView.class);
    target.connectDeviceTips = Utils.findRequiredViewAsType(source, R.id.connect_device_tips, "field 'connectDeviceTips'", TextView.class);
    target.ivAnimAiyun = Utils.findRequiredViewAsType(source, R.id.iv_anim_aiyun, "field 'ivAnimAiyun'", ImageView.class);
    // The field is bound as a RelativeLayout, so the layout element at iv_round_bg must be one or
    // binding fails.
    target.ivRoundBg = Utils.findRequiredViewAsType(source, R.id.iv_round_bg, "field 'ivRoundBg'", RelativeLayout.class);
    target.ivAnimFail = Utils.findRequiredViewAsType(source, R.id.iv_anim_fail, "field 'ivAnimFail'", ImageView.class);
    target.ivAnimSuccess = Utils.findRequiredViewAsType(source, R.id.iv_anim_success, "field 'ivAnimSuccess'", ImageView.class);
    target.llConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ll_connect_success, "field 'llConnectSuccess'", LinearLayout.class);
    target.llConnectFail = Utils.findRequiredViewAsType(source, R.id.ll_connect_fail, "field 'llConnectFail'", LinearLayout.class);
    target.connectDeviceFailTips = Utils.findRequiredViewAsType(source, R.id.connect_device_fail_tips, "field 'connectDeviceFailTips'", TextView.class);
    target.loadConnectDevice = Utils.findRequiredViewAsType(source, R.id.load_connect_device, "field 'loadConnectDevice'", RelativeLayout.class);
    // Click-only views are looked up without a type check, since only setOnClickListener is called
    // on them.
    view = Utils.findRequiredView(source, R.id.scan_btn, "method 'onViewClicked'");
    scanBtnView = view;
    // Every listener forwards the tapped view unchanged, and the single handler must switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
    buttonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_convert_room, "method 'onViewClicked'");
    btnConnectConvertRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_cancel, "method 'onViewClicked'");
    btnConnectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_finish, "method 'onViewClicked'");
    btnConnectFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect_again, "method 'onViewClicked'");
    btnConnectAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Copying to a local and nulling the field first makes a second call fail at the guard instead
    // of dereferencing views already set to null.
    ConnectA1_1_DeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSsid = null;
    target.editPassword = null;
    target.checkShowPass = null;
    target.titleMiddleTv = null;
    target.connectionWifiTips = null;
    target.connectDeviceTips = null;
    target.ivAnimAiyun = null;
    target.ivRoundBg = null;
    target.ivAnimFail = null;
    target.ivAnimSuccess = null;
    target.llConnectSuccess = null;
    target.llConnectFail = null;
    target.connectDeviceFailTips = null;
    target.loadConnectDevice = null;

    // Listeners are cleared because each anonymous listener holds the activity; leaving them would
    // keep it reachable through the views.
    scanBtnView.setOnClickListener(null);
    scanBtnView = null;
    buttonOkView.setOnClickListener(null);
    buttonOkView = null;
    btnConnectConvertRoomView.setOnClickListener(null);
    btnConnectConvertRoomView = null;
    btnConnectCancelView.setOnClickListener(null);
    btnConnectCancelView = null;
    btnConnectFinishView.setOnClickListener(null);
    btnConnectFinishView = null;
    btnConnectAgainView.setOnClickListener(null);
    btnConnectAgainView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
