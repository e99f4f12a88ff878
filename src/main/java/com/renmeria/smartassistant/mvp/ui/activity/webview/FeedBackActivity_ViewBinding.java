/*
 * Binds FeedBackActivity's bridge web view and title text to views under a source view, and
 * forwards clicks on the title's left area to onViewClicked with the clicked view. The
 * one-argument constructor takes the window's decor view as source. unbind() undoes the field
 * assignments and removes the listener.
 */
package com.renmeria.smartassistant.mvp.ui.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;
import wendu.webviewjavascriptbridge.WVJBWebView;

/**
 * Finds the views of {@link FeedBackActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); the null check there rejects a second call.
   */
  private FeedBackActivity target;

  /**
   * Held only so that unbind() can take the click listener off this view.
   */
  private View titleLeftLlView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view with this id is missing or is not a WVJBWebView; the quoted description
    // appears in that error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WVJBWebView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind() stops at the check above.
    this.target = null;

    target.mWebView = null;
    target.titleMiddleTv = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
