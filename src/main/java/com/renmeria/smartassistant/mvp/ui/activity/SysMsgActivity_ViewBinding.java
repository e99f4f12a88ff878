/*
 * Connects SysMsgActivity's annotated fields and click handlers to the views of a layout, and
 * undoes that on unbind. The constructor looks up the list, title and clear views by id and stores
 * them on the target. It wires the clear and back views to clearMsg and back through debouncing
 * click listeners. unbind clears those fields and listeners and may run only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class SysMsgActivity_ViewBinding implements Unbinder {
  private SysMsgActivity target;

  private View titleRightView;

  private View titleLeftView;

  @UiThread
  public SysMsgActivity_ViewBinding(SysMsgActivity target) {
    // The one-argument form searches for views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysMsgActivity_ViewBinding(final SysMsgActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.ex_listview, "field 'listView'", ExpandableListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvRight field and the clearMsg listener; the view is kept in
    // titleRightView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'tvRight' and method 'clearMsg'");
    target.tvRight = Utils.castView(view, R.id.title_right_tv, "field 'tvRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearMsg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'back'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SysMsgActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;
    target.tvRight = null;

    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
