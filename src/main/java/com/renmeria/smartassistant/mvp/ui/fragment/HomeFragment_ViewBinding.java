/*
 * Binds the HomeFragment layout in one pass. Each required view is looked up under source and cast
 * where the fragment keeps a typed field. Each clickable view gets a debounced listener that
 * forwards to the single onViewClicked, which must tell the four views apart by the View it
 * receives. The four clickable views are also held in this binding so unbind can remove their
 * listeners, including ll_home_title_eare, which the fragment has no field for.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link HomeFragment} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here marks the binding as spent.
   */
  private HomeFragment target;

  private View homeTitleAddView;

  private View tvHomeAddXedeviceView;

  private View llErrorView;

  private View llHomeTitleEareView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching View field before
    // the next lookup overwrites it.
    View view;
    // Throws if home_title_eare is missing or is not a TextView, so a layout without it fails here
    // and the fields after it stay unset.
    target.homeTitleEare = Utils.findRequiredViewAsType(source, R.id.home_title_eare, "field 'homeTitleEare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_title_add, "field 'homeTitleAdd' and method 'onViewClicked'");
    target.homeTitleAdd = Utils.castView(view, R.id.home_title_add, "field 'homeTitleAdd'", ImageView.class);
    homeTitleAddView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the reset posted
    // by the first one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTitleTest = Utils.findRequiredViewAsType(source, R.id.home_title_test, "field 'homeTitleTest'", TextView.class);
    target.deviceContain = Utils.findRequiredViewAsType(source, R.id.vp_home_device_list, "field 'deviceContain'", ViewPager.class);
    target.welcomeUseXE = Utils.findRequiredViewAsType(source, R.id.ll_home_welcome_use_xe, "field 'welcomeUseXE'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_home_add_xedevice, "field 'addXEDevice' and method 'onViewClicked'");
    target.addXEDevice = Utils.castView(view, R.id.tv_home_add_xedevice, "field 'addXEDevice'", TextView.class);
    tvHomeAddXedeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onViewClicked'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    llErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Method-only binding: no fragment field is written, so llHomeTitleEareView is the only
    // reference used to detach this listener.
    view = Utils.findRequiredView(source, R.id.ll_home_title_eare, "method 'onViewClicked'");
    llHomeTitleEareView = view;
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
    HomeFragment target = this.target;
    // The local copy lets this.target be nulled before the fields are cleared; a second call to
    // unbind hits this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleEare = null;
    target.homeTitleAdd = null;
    target.homeTitleTest = null;
    target.deviceContain = null;
    target.welcomeUseXE = null;
    target.addXEDevice = null;
    target.llError = null;

    // The listeners are removed because the anonymous classes capture the fragment, and the views
    // would otherwise keep reaching it.
    homeTitleAddView.setOnClickListener(null);
    homeTitleAddView = null;
    tvHomeAddXedeviceView.setOnClickListener(null);
    tvHomeAddXedeviceView = null;
    llErrorView.setOnClickListener(null);
    llErrorView = null;
    llHomeTitleEareView.setOnClickListener(null);
    llHomeTitleEareView = null;
  }
}
