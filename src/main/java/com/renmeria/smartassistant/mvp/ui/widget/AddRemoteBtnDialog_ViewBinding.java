/*
 * The constructor fills the dialog's fields and wires the confirm and cancel buttons to one
 * handler. References to those two views are kept so that unbind() can detach their listeners.
 * Every lookup is required, so the bound layout must contain all the ids.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link AddRemoteBtnDialog} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class AddRemoteBtnDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null is what makes a second unbind throw.
   */
  private AddRemoteBtnDialog target;

  /**
   * No dialog field holds the confirm view, so this reference is the only way for unbind to remove
   * its listener.
   */
  private View confirmView;

  private View cancelView;

  @UiThread
  public AddRemoteBtnDialog_ViewBinding(AddRemoteBtnDialog target) {
    // Binding against the decor view needs the dialog's content already set, since each required
    // lookup throws when its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteBtnDialog_ViewBinding(final AddRemoteBtnDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so a layout change fails at bind time
    // instead of later.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.ivIconSelect = Utils.findRequiredViewAsType(source, R.id.icon_select, "field 'ivIconSelect'", ImageView.class);
    target.ivIconSelectDirector = Utils.findRequiredViewAsType(source, R.id.icon_select_director, "field 'ivIconSelectDirector'", ImageView.class);
    target.vIconRoot = Utils.findRequiredView(source, R.id.icon_root, "field 'vIconRoot'");
    target.radioImage = Utils.findRequiredViewAsType(source, R.id.radio_image, "field 'radioImage'", RadioButton.class);
    target.radioText = Utils.findRequiredViewAsType(source, R.id.radio_text, "field 'radioText'", RadioButton.class);
    target.rgRoot = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rgRoot'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been dispatched, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method with the clicked view, so the dialog tells them apart
        // by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    AddRemoteBtnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the bindings count as gone before the fields are touched.
    this.target = null;

    target.editName = null;
    target.ivIconSelect = null;
    target.ivIconSelectDirector = null;
    target.vIconRoot = null;
    target.radioImage = null;
    target.radioText = null;
    target.rgRoot = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer keep it reachable.
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
