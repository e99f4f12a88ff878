/*
 * Attaches the activity's title text, device-type list and animation image to its fields. Taps on
 * the add button and on the title's left area both go to the same onViewClicked(View), which must
 * branch on the view id. The two tapped views are held here rather than on the activity so that
 * unbind() can detach them after nulling the activity's fields.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link AddZigbeeSwitchTwoActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class AddZigbeeSwitchTwoActivity_ViewBinding implements Unbinder {
  private AddZigbeeSwitchTwoActivity target;

  /**
   * Held only so its listener can be cleared in unbind().
   */
  private View btnAddView;

  private View titleLeftLlView;

  @UiThread
  public AddZigbeeSwitchTwoActivity_ViewBinding(AddZigbeeSwitchTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZigbeeSwitchTwoActivity_ViewBinding(final AddZigbeeSwitchTwoActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.rvDeviceType = Utils.findRequiredViewAsType(source, R.id.rv_device_type, "field 'rvDeviceType'", RecyclerView.class);
    // The animation view must be an ImageView; otherwise construction fails with an
    // IllegalStateException that names the field.
    target.ivAnimationView = Utils.findRequiredViewAsType(source, R.id.iv_animation_view, "field 'ivAnimationView'", ImageView.class);
    // Views bound only for clicks go through findRequiredView, which checks that the view is
    // present but not its type.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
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
    AddZigbeeSwitchTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so any later unbind() call is rejected by the check above rather than
    // dereferencing views that were already cleared.
    this.target = null;

    target.titleMiddleTv = null;
    target.rvDeviceType = null;
    target.ivAnimationView = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
