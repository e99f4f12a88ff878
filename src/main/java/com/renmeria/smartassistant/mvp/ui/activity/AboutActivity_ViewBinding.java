/*
 * Looks up the About screen's views inside a root view, stores four of them in the activity's
 * fields and puts debounced click listeners on four other views that all forward to
 * AboutActivity.onViewClicked(). The binder keeps each clickable view so unbind() can remove its
 * listener later. unbind() checks target first, so the clean-up runs at most once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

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
 * Finds the views of {@link AboutActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null, which is how a repeated unbind() is detected.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity itself has no field for this view.
   */
  private View rlFeedBackView;

  private View rlSoftwareUpdataView;

  private View rlSoftwareScoreView;

  private View titleLeftLlView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window from the decor view, so the activity's content must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once; the quoted text names the field in
    // that error.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.newVersionIv = Utils.findRequiredViewAsType(source, R.id.new_version_iv, "field 'newVersionIv'", ImageView.class);
    target.bigCodeTv = Utils.findRequiredViewAsType(source, R.id.big_code_tv, "field 'bigCodeTv'", TextView.class);
    // All four clickable views call the same onViewClicked(), so the passed view (its id) is what
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "method 'onViewClicked'");
    rlFeedBackView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_software_updata, "method 'onViewClicked'");
    rlSoftwareUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_software_score, "method 'onViewClicked'");
    rlSoftwareScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AboutActivity target = this.target;
    // target is read into a local before being cleared so the field resets below still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.versionTv = null;
    target.newVersionIv = null;
    target.bigCodeTv = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // keeps the activity reachable.
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    rlSoftwareUpdataView.setOnClickListener(null);
    rlSoftwareUpdataView = null;
    rlSoftwareScoreView.setOnClickListener(null);
    rlSoftwareScoreView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
