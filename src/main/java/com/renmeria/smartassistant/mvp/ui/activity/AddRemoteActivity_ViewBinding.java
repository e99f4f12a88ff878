/*
 * Binds the title bar and the remote list of AddRemoteActivity to its fields, and routes debounced
 * title-left clicks to onClick. unbind removes that listener and nulls the fields. It throws if
 * called a second time.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class AddRemoteActivity_ViewBinding implements Unbinder {
  private AddRemoteActivity target;

  private View titleLeftView;

  @UiThread
  public AddRemoteActivity_ViewBinding(AddRemoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteActivity_ViewBinding(final AddRemoteActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if title_left_ll is missing. The view found serves as both the barLeft
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'barLeft' and method 'onClick'");
    target.barLeft = view;
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    target.remoteList = Utils.findRequiredViewAsType(source, R.id.rv_remote_list, "field 'remoteList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemoteActivity target = this.target;
    // The target is cleared right after this check, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeft = null;
    target.barText = null;
    target.remoteList = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
