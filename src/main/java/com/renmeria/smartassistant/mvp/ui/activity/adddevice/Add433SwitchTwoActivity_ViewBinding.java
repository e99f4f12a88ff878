/*
 * Connects Add433SwitchTwoActivity's annotated fields and click handlers to views found under a
 * root view, and releases them in unbind. The constructor finds each required view by id and
 * checks its type. It keeps the two clickable views in fields so that unbind can detach their
 * listeners. unbind then sets every bound field back to null. It must run after the layout is in
 * place, and unbind may be called only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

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

public class Add433SwitchTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private Add433SwitchTwoActivity target;

  /**
   * Holds the title_left_ll view so that unbind can remove its listener.
   */
  private View view2131755580;

  /**
   * Holds the btn_add_switch view for the same reason.
   */
  private View view2131755223;

  @UiThread
  public Add433SwitchTwoActivity_ViewBinding(Add433SwitchTwoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Add433SwitchTwoActivity_ViewBinding(final Add433SwitchTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // message names the field given here.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.llSwitchOneArea = Utils.findRequiredViewAsType(source, R.id.ll_switch_one_area, "field 'llSwitchOneArea'", LinearLayout.class);
    target.llSwitchTwoArea = Utils.findRequiredViewAsType(source, R.id.ll_switch_two_area, "field 'llSwitchTwoArea'", LinearLayout.class);
    target.llSwitchThreeArea = Utils.findRequiredViewAsType(source, R.id.ll_switch_three_area, "field 'llSwitchThreeArea'", LinearLayout.class);
    target.ivSwitchOne = Utils.findRequiredViewAsType(source, R.id.iv_switch_one, "field 'ivSwitchOne'", ImageView.class);
    target.ivSwitchTwo = Utils.findRequiredViewAsType(source, R.id.iv_switch_two, "field 'ivSwitchTwo'", ImageView.class);
    target.ivSwitchThree = Utils.findRequiredViewAsType(source, R.id.iv_switch_three, "field 'ivSwitchThree'", ImageView.class);
    target.tvSwitchName = Utils.findRequiredViewAsType(source, R.id.tv_switch_name, "field 'tvSwitchName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131755580 = view;
    // The debouncing listener ignores rapid repeat taps; both views call the same onViewClicked,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_switch, "method 'onViewClicked'");
    view2131755223 = view;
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
    Add433SwitchTwoActivity target = this.target;
    // A second call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.llSwitchOneArea = null;
    target.llSwitchTwoArea = null;
    target.llSwitchThreeArea = null;
    target.ivSwitchOne = null;
    target.ivSwitchTwo = null;
    target.ivSwitchThree = null;
    target.tvSwitchName = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to the target.
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
  }
}
