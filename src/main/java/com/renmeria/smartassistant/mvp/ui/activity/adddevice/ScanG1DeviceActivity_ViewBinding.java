/*
 * Ties ScanG1DeviceActivity to its layout: it stores the device icon, the tip text, the retry text
 * and the scan animation view in the activity, and connects the retry and cancel views to retry()
 * and cancel(). The retry view is both a field and a click source, so it is looked up once and
 * then cast. unbind nulls the four activity fields and detaches both listeners, and may run only
 * once per binder.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ScanG1DeviceActivity} under source and routes clicks to retry() and
 * cancel(). unbind() clears the fields and listeners; a second call throws.
 */
public class ScanG1DeviceActivity_ViewBinding implements Unbinder {
  private ScanG1DeviceActivity target;

  private View tvRetryView;

  private View tvCancelView;

  @UiThread
  public ScanG1DeviceActivity_ViewBinding(ScanG1DeviceActivity target) {
    // The decor view covers the whole window, so setContentView must have run first, or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanG1DeviceActivity_ViewBinding(final ScanG1DeviceActivity target, View source) {
    this.target = target;

    View view;
    target.devIcon = Utils.findRequiredViewAsType(source, R.id.iv_dev, "field 'devIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // One lookup serves both the reTry field and the retry handler; castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'reTry' and method 'retry'");
    target.reTry = Utils.castView(view, R.id.tv_retry, "field 'reTry'", TextView.class);
    tvRetryView = view;
    // Debounced: a click that lands while another debounced click is still being handled is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry(p0);
      }
    });
    // The layout must contain a LottieAnimationView under this id, or binding fails with an
    // exception naming lottieView.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_scan, "field 'lottieView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanG1DeviceActivity target = this.target;
    // The target field doubles as the bound flag; after the first unbind it is null and this check
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.devIcon = null;
    target.tvTip = null;
    target.reTry = null;
    target.lottieView = null;

    // Each listener holds the activity, so detaching it stops the views from keeping the activity
    // reachable.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
