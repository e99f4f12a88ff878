/*
 * Stores the required FrameLayout fl_room_room into a RoomActivity's flRoomRoom field. It searches
 * the given source view, or the window's decor view when the one-argument constructor is used.
 * Construction fails if the id is missing, and no listeners are attached, so unbind() only nulls
 * that field.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link RoomActivity} under source. unbind() clears the fields; a second call
 * throws.
 */
public class RoomActivity_ViewBinding implements Unbinder {
  private RoomActivity target;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target, View source) {
    this.target = target;

    target.flRoomRoom = Utils.findRequiredViewAsType(source, R.id.fl_room_room, "field 'flRoomRoom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so any second call hits the check above.
    this.target = null;

    target.flRoomRoom = null;
  }
}
