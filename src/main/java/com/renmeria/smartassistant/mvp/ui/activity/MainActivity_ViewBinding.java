/*
 * Stores MainActivity's root RelativeLayout, five LinearLayouts and one ImageView, all found by id
 * under source, with nothing wired to clicks. unbind() nulls all seven fields once; a second call
 * throws IllegalStateException.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link MainActivity} under source. unbind() clears the fields; a second call
 * throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); after that the activity's bound fields are
   * null as well.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Passes the decor view, so the lookups search the whole window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.home = Utils.findRequiredViewAsType(source, R.id.ll_home_frag, "field 'home'", LinearLayout.class);
    target.scene = Utils.findRequiredViewAsType(source, R.id.ll_scene_frag, "field 'scene'", LinearLayout.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.ll_user_frag, "field 'user'", LinearLayout.class);
    target.speech = Utils.findRequiredViewAsType(source, R.id.iv_speech_frag, "field 'speech'", ImageView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.ll_device_frag, "field 'device'", LinearLayout.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.ll_room_frag, "field 'room'", LinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws when the bindings were already released, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home = null;
    target.scene = null;
    target.user = null;
    target.speech = null;
    target.device = null;
    target.room = null;
    target.root = null;
  }
}
