/*
 * The constructor binds five TextViews that are both fields and click targets, all sent to one
 * debounced handler, plus the tip field. It keeps the five clickable views so that unbind() can
 * detach their listeners. tip gets no listener and so no stored view.
 */
package com.renmeria.smartassistant.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link RemoteMoreKeyAlertDialog} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class RemoteMoreKeyAlertDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null is what makes a second unbind throw.
   */
  private RemoteMoreKeyAlertDialog target;

  /**
   * Each stored view exists only so that unbind can remove its click listener.
   */
  private View dialogTestRemoteLeftView;

  private View dialogTestRemoteCenterView;

  private View dialogTestRemoteRightView;

  private View dialogTestRemoteCancelView;

  private View dialogTestRemoteConfirmView;

  @UiThread
  public RemoteMoreKeyAlertDialog_ViewBinding(RemoteMoreKeyAlertDialog target) {
    // Binding against the decor view needs the dialog's content already set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoteMoreKeyAlertDialog_ViewBinding(final RemoteMoreKeyAlertDialog target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once, cast for the field and then given a listener; a missing id or a
    // view that is not a TextView throws here.
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_left, "field 'dialogTestRemoteLeft' and method 'onViewClicked'");
    target.dialogTestRemoteLeft = Utils.castView(view, R.id.dialog_test_remote_left, "field 'dialogTestRemoteLeft'", TextView.class);
    dialogTestRemoteLeftView = view;
    // Debounced: a second click on any of these views, posted before the first has been
    // dispatched, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same method with the clicked view, so the dialog tells them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_center, "field 'dialogTestRemoteCenter' and method 'onViewClicked'");
    target.dialogTestRemoteCenter = Utils.castView(view, R.id.dialog_test_remote_center, "field 'dialogTestRemoteCenter'", TextView.class);
    dialogTestRemoteCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_right, "field 'dialogTestRemoteRight' and method 'onViewClicked'");
    target.dialogTestRemoteRight = Utils.castView(view, R.id.dialog_test_remote_right, "field 'dialogTestRemoteRight'", TextView.class);
    dialogTestRemoteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_cancel, "field 'dialogTestRemoteCancel' and method 'onViewClicked'");
    target.dialogTestRemoteCancel = Utils.castView(view, R.id.dialog_test_remote_cancel, "field 'dialogTestRemoteCancel'", TextView.class);
    dialogTestRemoteCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_test_remote_confirm, "field 'dialogTestRemoteConfirm' and method 'onViewClicked'");
    target.dialogTestRemoteConfirm = Utils.castView(view, R.id.dialog_test_remote_confirm, "field 'dialogTestRemoteConfirm'", TextView.class);
    dialogTestRemoteConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tip is display-only, so it is bound as a typed field without a listener.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteMoreKeyAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the bindings count as gone before the fields are touched.
    this.target = null;

    target.dialogTestRemoteLeft = null;
    target.dialogTestRemoteCenter = null;
    target.dialogTestRemoteRight = null;
    target.dialogTestRemoteCancel = null;
    target.dialogTestRemoteConfirm = null;
    target.tip = null;

    // Removing the five listeners drops the anonymous classes that hold the dialog.
    dialogTestRemoteLeftView.setOnClickListener(null);
    dialogTestRemoteLeftView = null;
    dialogTestRemoteCenterView.setOnClickListener(null);
    dialogTestRemoteCenterView = null;
    dialogTestRemoteRightView.setOnClickListener(null);
    dialogTestRemoteRightView = null;
    dialogTestRemoteCancelView.setOnClickListener(null);
    dialogTestRemoteCancelView = null;
    dialogTestRemoteConfirmView.setOnClickListener(null);
    dialogTestRemoteConfirmView = null;
  }
}
