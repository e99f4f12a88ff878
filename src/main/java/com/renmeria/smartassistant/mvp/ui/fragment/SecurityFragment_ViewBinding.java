/*
 * Binds SecurityFragment's title bar, list and empty-state views and wires six clickable views to
 * its one onViewClicked. Three of them, out_security, home_security and no_security, are found
 * twice: once as click targets and once as TextViews gathered into titleViews, so the same objects
 * appear in both places. The constructor must finish before the fragment uses any field, and a
 * missing or wrongly typed view throws partway and leaves later fields unset. unbind nulls the
 * fragment's fields, then detaches all six listeners through the View fields held here.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link SecurityFragment} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class SecurityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also guards against a second unbind.
   */
  private SecurityFragment target;

  private View ivFragBarRightView;

  private View outSecurityView;

  private View homeSecurityView;

  private View noSecurityView;

  private View ivFragBarRight2View;

  private View addBtnTvView;

  @UiThread
  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a typed field and a click target, so it is cast to ImageView and also kept
    // in ivFragBarRightView.
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_right, "field 'fragBarRight' and method 'onViewClicked'");
    target.fragBarRight = Utils.castView(view, R.id.iv_frag_bar_right, "field 'fragBarRight'", ImageView.class);
    ivFragBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragBarText = Utils.findRequiredViewAsType(source, R.id.tv_frag_bar_text, "field 'fragBarText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    // emptyRootView and redDotView are taken as plain Views with no cast, so any widget type under
    // these ids is accepted.
    target.emptyRootView = Utils.findRequiredView(source, R.id.empty_root, "field 'emptyRootView'");
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot, "field 'redDotView'");
    // Click-only: the fragment gets no field here, and its TextView reference for this id comes
    // later through titleViews.
    view = Utils.findRequiredView(source, R.id.out_security, "method 'onViewClicked'");
    outSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_security, "method 'onViewClicked'");
    homeSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_security, "method 'onViewClicked'");
    noSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_frag_bar_right_2 and add_btn_tv are click-only, so outside this binding the fragment sees
    // them only as the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_frag_bar_right_2, "method 'onViewClicked'");
    ivFragBarRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn_tv, "method 'onViewClicked'");
    addBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Utils.listOf keeps the argument order, so titleViews index 0 is out_security, 1 is
    // home_security and 2 is no_security; each lookup throws if its view is not a TextView.
    target.titleViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.out_security, "field 'titleViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.home_security, "field 'titleViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.no_security, "field 'titleViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityFragment target = this.target;
    // A second call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragBarRight = null;
    target.fragBarText = null;
    target.rootView = null;
    target.emptyRootView = null;
    target.recycleView = null;
    target.redDotView = null;
    // Clears only the fragment's reference to the list; the three views lose their listeners
    // below.
    target.titleViews = null;

    ivFragBarRightView.setOnClickListener(null);
    ivFragBarRightView = null;
    outSecurityView.setOnClickListener(null);
    outSecurityView = null;
    homeSecurityView.setOnClickListener(null);
    homeSecurityView = null;
    noSecurityView.setOnClickListener(null);
    noSecurityView = null;
    ivFragBarRight2View.setOnClickListener(null);
    ivFragBarRight2View = null;
    addBtnTvView.setOnClickListener(null);
    addBtnTvView = null;
  }
}
