/*
 * Ties NetworkConfigGuideHostActivity to its layout: the constructor finds the title text and
 * three clickable views by id, stores the text view in the activity, and sends every click on the
 * three views to the activity's onViewClicked. Since all three clicks reach the same method, the
 * activity tells them apart only by the view it is given. The binder keeps its own reference to
 * each clickable view so that unbind can detach the listeners. Build it after the content view is
 * set, and call unbind once, before the activity's views are dropped.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link NetworkConfigGuideHostActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class NetworkConfigGuideHostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how unbind knows the bindings were
   * already cleared.
   */
  private NetworkConfigGuideHostActivity target;

  private View titleLeftLlView;

  private View ivLineConnectView;

  private View ivWifiConnectView;

  @UiThread
  public NetworkConfigGuideHostActivity_ViewBinding(NetworkConfigGuideHostActivity target) {
    // Searches the whole window from the decor view, so the layout must already be inflated, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkConfigGuideHostActivity_ViewBinding(final NetworkConfigGuideHostActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing or the
    // view is not a TextView.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    // A debounced listener ignores a click that arrives while another debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_connect, "method 'onViewClicked'");
    ivLineConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wifi_connect, "method 'onViewClicked'");
    ivWifiConnectView = view;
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
    NetworkConfigGuideHostActivity target = this.target;
    // Nulling target before clearing anything means a second unbind throws here instead of calling
    // setOnClickListener on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views would otherwise keep it reachable.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    ivLineConnectView.setOnClickListener(null);
    ivLineConnectView = null;
    ivWifiConnectView.setOnClickListener(null);
    ivWifiConnectView = null;
  }
}
