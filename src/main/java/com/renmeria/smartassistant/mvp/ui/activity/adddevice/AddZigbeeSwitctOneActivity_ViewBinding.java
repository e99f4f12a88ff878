/*
 * Binds the activity's title text, add-switch icon and tip text, and routes taps on the add-switch
 * button and the title's left area to onViewClicked(View). The activity holds the bound fields,
 * while this object holds the two tappable views. unbind() clears both sets, so the activity must
 * not read those fields afterward.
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
 * Finds the views of {@link AddZigbeeSwitctOneActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class AddZigbeeSwitctOneActivity_ViewBinding implements Unbinder {
  private AddZigbeeSwitctOneActivity target;

  /**
   * Kept so unbind() can detach the listener from the add-switch button.
   */
  private View btnAddSwitchView;

  private View titleLeftLlView;

  @UiThread
  public AddZigbeeSwitctOneActivity_ViewBinding(AddZigbeeSwitctOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZigbeeSwitctOneActivity_ViewBinding(final AddZigbeeSwitctOneActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // Fails with an IllegalStateException if the icon is missing or is not an ImageView.
    target.ivAddSwitchIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_switch_icon, "field 'ivAddSwitchIcon'", ImageView.class);
    target.tvAddSwitchTips = Utils.findRequiredViewAsType(source, R.id.tv_add_switch_tips, "field 'tvAddSwitchTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_switch, "method 'onViewClicked'");
    btnAddSwitchView = view;
    // Debouncing drops a second tap that lands before the first is handled, so one double tap does
    // not start the add action twice.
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
    AddZigbeeSwitctOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.ivAddSwitchIcon = null;
    target.tvAddSwitchTips = null;

    // Listeners are removed because each anonymous listener captures the activity, and the views
    // would otherwise keep it reachable.
    btnAddSwitchView.setOnClickListener(null);
    btnAddSwitchView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
