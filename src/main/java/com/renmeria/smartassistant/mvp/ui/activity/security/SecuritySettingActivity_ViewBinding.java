/*
 * Ties SecuritySettingActivity to its layout: it stores twelve views in the activity and connects
 * seven of them to onViewClicked. The left title area and six image views are both fields and
 * click sources, so each is found once and cast where a type is needed. The middle title text, the
 * notify detail view and three time texts are plain fields with no listener. Every click reaches
 * the same onViewClicked, which receives the clicked view. unbind nulls all twelve fields, then
 * removes the seven listeners through the binder's own references; a second call throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link SecuritySettingActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class SecuritySettingActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which is how unbind detects a repeat call.
   */
  private SecuritySettingActivity target;

  /**
   * Each of these seven fields is the same view as an activity field, so listeners can be removed
   * after those fields are nulled.
   */
  private View titleLeftLlView;

  private View soundIvView;

  private View shakeIvView;

  private View notSafeIvView;

  private View homeSafeIvView;

  private View outSafeIvView;

  private View fakeSecurityNotifyIvView;

  @UiThread
  public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
    // The decor view as search root means the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
    this.target = target;

    View view;
    // barLeft is stored without a cast, so any view type at this id binds.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'barLeft' and method 'onViewClicked'");
    target.barLeft = view;
    titleLeftLlView = view;
    // Debounced: a click arriving while another debounced click is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    // Found once, then castView throws unless the view is an ImageView; the same pattern repeats
    // for the other five image views below.
    view = Utils.findRequiredView(source, R.id.sound_iv, "field 'soundIv' and method 'onViewClicked'");
    target.soundIv = Utils.castView(view, R.id.sound_iv, "field 'soundIv'", ImageView.class);
    soundIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shake_iv, "field 'shakeIv' and method 'onViewClicked'");
    target.shakeIv = Utils.castView(view, R.id.shake_iv, "field 'shakeIv'", ImageView.class);
    shakeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_safe_iv, "field 'notSafeIv' and method 'onViewClicked'");
    target.notSafeIv = Utils.castView(view, R.id.not_safe_iv, "field 'notSafeIv'", ImageView.class);
    notSafeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View with no click handler, so only its presence is checked, not its type.
    target.notifyDetailView = Utils.findRequiredView(source, R.id.notify_detail, "field 'notifyDetailView'");
    view = Utils.findRequiredView(source, R.id.home_safe_iv, "field 'homeSafeIv' and method 'onViewClicked'");
    target.homeSafeIv = Utils.castView(view, R.id.home_safe_iv, "field 'homeSafeIv'", ImageView.class);
    homeSafeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Time texts such as this one are display-only fields; none gets a listener.
    target.homeSafeTimeTv = Utils.findRequiredViewAsType(source, R.id.home_safe_time, "field 'homeSafeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_safe_iv, "field 'outSafeIv' and method 'onViewClicked'");
    target.outSafeIv = Utils.castView(view, R.id.out_safe_iv, "field 'outSafeIv'", ImageView.class);
    outSafeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.outSafeTimeTv = Utils.findRequiredViewAsType(source, R.id.out_safe_time, "field 'outSafeTimeTv'", TextView.class);
    // Last clickable view; like the others it routes to onViewClicked, so the handler must branch
    // on the view it receives.
    view = Utils.findRequiredView(source, R.id.fake_security_notify_iv, "field 'fakeSecurityNotifyIv' and method 'onViewClicked'");
    target.fakeSecurityNotifyIv = Utils.castView(view, R.id.fake_security_notify_iv, "field 'fakeSecurityNotifyIv'", ImageView.class);
    fakeSecurityNotifyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noSafeTimeTv = Utils.findRequiredViewAsType(source, R.id.no_safe_time, "field 'noSafeTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecuritySettingActivity target = this.target;
    // A second unbind fails here rather than calling setOnClickListener on a nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the repeat check holds even if a later step throws.
    this.target = null;

    // Clears all twelve activity fields, including the five that never had a listener.
    target.barLeft = null;
    target.barText = null;
    target.soundIv = null;
    target.shakeIv = null;
    target.notSafeIv = null;
    target.notifyDetailView = null;
    target.homeSafeIv = null;
    target.homeSafeTimeTv = null;
    target.outSafeIv = null;
    target.outSafeTimeTv = null;
    target.fakeSecurityNotifyIv = null;
    target.noSafeTimeTv = null;

    // Each listener captures the activity; removing all seven keeps the views from holding it
    // after unbind.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    soundIvView.setOnClickListener(null);
    soundIvView = null;
    shakeIvView.setOnClickListener(null);
    shakeIvView = null;
    notSafeIvView.setOnClickListener(null);
    notSafeIvView = null;
    homeSafeIvView.setOnClickListener(null);
    homeSafeIvView = null;
    outSafeIvView.setOnClickListener(null);
    outSafeIvView = null;
    fakeSecurityNotifyIvView.setOnClickListener(null);
    fakeSecurityNotifyIvView = null;
  }
}
