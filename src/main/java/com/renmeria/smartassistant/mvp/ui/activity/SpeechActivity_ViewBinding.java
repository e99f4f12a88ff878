/*
 * Binds SpeechActivity's fields to views in its layout. Clicks on the tip icon and on the back
 * text both go to the same onViewClicked handler, which receives the clicked view. unbind clears
 * those fields and removes both click listeners, and may run only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class SpeechActivity_ViewBinding implements Unbinder {
  private SpeechActivity target;

  /**
   * Held for unbind, which needs these references to remove the two click listeners.
   */
  private View view2131755665;

  private View view2131755659;

  @UiThread
  public SpeechActivity_ViewBinding(SpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeechActivity_ViewBinding(final SpeechActivity target, View source) {
    this.target = target;

    View view;
    target.speechList = Utils.findRequiredViewAsType(source, R.id.lv_speech_list, "field 'speechList'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.speech_pb, "field 'progressBar'", ProgressBar.class);
    target.speechRootFl = Utils.findRequiredViewAsType(source, R.id.speech_root_fl, "field 'speechRootFl'", FrameLayout.class);
    target.speechStopRl = Utils.findRequiredViewAsType(source, R.id.speech_stop_rl, "field 'speechStopRl'", RelativeLayout.class);
    target.speechStartIv = Utils.findRequiredViewAsType(source, R.id.speech_start_iv, "field 'speechStartIv'", ImageView.class);
    // castView checks that the found view is an ImageView before assigning it to ivTipVoice.
    view = Utils.findRequiredView(source, R.id.iv_tip_voice, "field 'ivTipVoice' and method 'onViewClicked'");
    target.ivTipVoice = Utils.castView(view, R.id.iv_tip_voice, "field 'ivTipVoice'", ImageView.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.speechRl = Utils.findRequiredViewAsType(source, R.id.speech_rl, "field 'speechRl'", RelativeLayout.class);
    // tv_back has no field; it only forwards clicks to onViewClicked, which gets the view so it
    // can be told apart from iv_tip_voice.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131755659 = view;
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
    SpeechActivity target = this.target;
    // Throws on a repeated call, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speechList = null;
    target.progressBar = null;
    target.speechRootFl = null;
    target.speechStopRl = null;
    target.speechStartIv = null;
    target.ivTipVoice = null;
    target.speechRl = null;

    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
  }
}
