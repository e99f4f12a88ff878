/*
 * Binds AddSceneCtrlActivity's views and click handling. The constructor finds each view by id
 * under a root view, assigns the four fields, and routes clicks on the back icon and the remote
 * row to onClick; unbind reverses all of it. unbind works only once, because it clears target and
 * a second call throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class AddSceneCtrlActivity_ViewBinding implements Unbinder {
  private AddSceneCtrlActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target reference is cleared.
   */
  private View barLeftView;
  private View remoteView;

  @UiThread
  public AddSceneCtrlActivity_ViewBinding(AddSceneCtrlActivity target) {
    // Searches the whole decor view, so the layout must already be set and contain every required
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneCtrlActivity_ViewBinding(final AddSceneCtrlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_left, "field 'barLeft' and method 'onClick'");
    target.barLeft = Utils.castView(view, R.id.iv_frag_bar_left, "field 'barLeft'", ImageView.class);
    barLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.tv_frag_bar_text, "field 'barText'", TextView.class);
    target.ctrlName = Utils.findRequiredViewAsType(source, R.id.et_add_ctrl_name, "field 'ctrlName'", EditText.class);
    target.ctrlDelay = Utils.findRequiredViewAsType(source, R.id.et_add_ctrl_delay, "field 'ctrlDelay'", EditText.class);
    // The remote row has no field; it is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.rl_add_ctrl_remote, "method 'onClick'");
    remoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSceneCtrlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails the null check above.
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.ctrlName = null;
    target.ctrlDelay = null;

    barLeftView.setOnClickListener(null);
    barLeftView = null;
    remoteView.setOnClickListener(null);
    remoteView = null;
  }
}
