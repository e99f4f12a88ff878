/*
 * Binds ConvertRoomActivity's views when it is constructed and releases them on unbind. The
 * constructor looks up the room RecyclerView and the title text by id under the source view, and
 * fails if either is missing. It also wires the title's left area to the activity's onViewClicked
 * through a debouncing listener. unbind nulls those fields and detaches the listener, so it can
 * run only once per binding.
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

public class ConvertRoomActivity_ViewBinding implements Unbinder {
  private ConvertRoomActivity target;

  private View titleLeftLlView;

  @UiThread
  public ConvertRoomActivity_ViewBinding(ConvertRoomActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertRoomActivity_ViewBinding(final ConvertRoomActivity target, View source) {
    this.target = target;

    target.rvItemRoom = Utils.findRequiredViewAsType(source, R.id.rv_item_room, "field 'rvItemRoom'", RecyclerView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    View view;
    // The clicked view is kept in a field only so that unbind can remove its listener later.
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
    ConvertRoomActivity target = this.target;
    // A second unbind fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemRoom = null;
    target.titleMiddleTv = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
