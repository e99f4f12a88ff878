/*
 * Looks up ProblemWebViewActivity's title TextView and the WebView with id wv_problem, and routes
 * clicks on title_left_ll to its onViewClicked. unbind undoes all three links.
 */
package com.renmeria.smartassistant.mvp.ui.activity.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class ProblemWebViewActivity_ViewBinding implements Unbinder {
  private ProblemWebViewActivity target;

  private View view2131755580;

  @UiThread
  public ProblemWebViewActivity_ViewBinding(ProblemWebViewActivity target) {
    // With the decor view as the root, the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemWebViewActivity_ViewBinding(final ProblemWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_problem, "field 'mWebView'", WebView.class);
    // The clicked view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131755580 = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession.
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
    ProblemWebViewActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.mWebView = null;

    view2131755580.setOnClickListener(null);
    view2131755580 = null;
  }
}
