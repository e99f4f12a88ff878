/*
 * The constructor fills seven dialog fields and attaches two listeners: a checked-change listener
 * on the switch and a debounced click listener on the clear-title icon. Only those two views are
 * kept here, because unbind() needs them to detach the listeners. Every lookup is required, so a
 * missing id fails at bind time.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link EditSubDevDialog} under source and routes clicks to clearTitle() and
 * check changes to onChange(). unbind() clears the fields and listeners; a second call throws.
 */
public class EditSubDevDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null is what makes a second unbind throw.
   */
  private EditSubDevDialog target;

  /**
   * Stored as a plain View, so both the binding and unbind cast it back to CompoundButton.
   */
  private View ivSwitchView;

  private View ivClearTitleView;

  @UiThread
  public EditSubDevDialog_ViewBinding(EditSubDevDialog target) {
    // Binding against the decor view needs the dialog's content already set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSubDevDialog_ViewBinding(final EditSubDevDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing under source or its view has another
    // type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_select, "field 'listView'", ListView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_show_select, "field 'tvSelect'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'editText'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The cast means iv_switch must be a checkable view such as a Switch or CheckBox; any other
    // view makes the cast throw ClassCastException.
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onChange'");
    ivSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // This listener is not debounced, so every checked change reaches onChange, including
        // changes made from code with setChecked.
        target.onChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_title, "method 'clearTitle'");
    ivClearTitleView = view;
    // Debounced: a second click posted before the first has been dispatched is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearTitle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSubDevDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the bindings count as gone before the fields are touched.
    this.target = null;

    target.listView = null;
    target.tvSave = null;
    target.tvCancel = null;
    target.tvSelect = null;
    target.tvTitle = null;
    target.editText = null;
    target.tvTip = null;

    ((CompoundButton) ivSwitchView).setOnCheckedChangeListener(null);
    ivSwitchView = null;
    // Without the listeners removed, the anonymous classes would keep the dialog reachable through
    // these views.
    ivClearTitleView.setOnClickListener(null);
    ivClearTitleView = null;
  }
}
