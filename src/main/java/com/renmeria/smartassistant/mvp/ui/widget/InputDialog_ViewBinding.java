/*
 * Fills the title, content and positiveBtn fields and sends debounced clicks on positiveBtn to a
 * handler that takes no arguments. Only that button's view is kept here, for unbind() to remove
 * its listener.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link InputDialog} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class InputDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null is what makes a second unbind throw.
   */
  private InputDialog target;

  private View positiveBtnView;

  @UiThread
  public InputDialog_ViewBinding(InputDialog target) {
    // Binding against the decor view needs the dialog's content already set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDialog_ViewBinding(final InputDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", EditText.class);
    // One view serves as both a field and the click target, so it is looked up once and then cast;
    // the error text names both uses.
    view = Utils.findRequiredView(source, R.id.positiveBtn, "field 'positiveBtn' and method 'onViewClicked'");
    target.positiveBtn = Utils.castView(view, R.id.positiveBtn, "field 'positiveBtn'", TextView.class);
    positiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because positiveBtn is the only view routed to this handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.contentView = null;
    target.positiveBtn = null;

    // Detaching the listener drops the anonymous class that holds the dialog.
    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
  }
}
