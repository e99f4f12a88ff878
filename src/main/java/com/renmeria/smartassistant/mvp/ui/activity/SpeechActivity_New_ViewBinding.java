/*
 * Connects SpeechActivity_New to its layout. The constructor finds each required view under the
 * given root, stores it in the activity's fields and attaches click and touch listeners that
 * forward to the activity's handlers. unbind reverses this once, clearing the fields and detaching
 * the listeners from the views it kept.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class SpeechActivity_New_ViewBinding implements Unbinder {
  private SpeechActivity_New target;

  /**
   * Kept only so unbind can remove the click listener from the close button.
   */
  private View view2131755461;

  private View view2131755674;

  private View view2131755665;

  @UiThread
  public SpeechActivity_New_ViewBinding(SpeechActivity_New target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SpeechActivity_New_ViewBinding(final SpeechActivity_New target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'closeView' and method 'onClose'");
    target.closeView = Utils.castView(view, R.id.iv_close, "field 'closeView'", ImageView.class);
    view2131755461 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speech, "field 'speechView' and method 'touchSpeechView'");
    target.speechView = Utils.castView(view, R.id.iv_speech, "field 'speechView'", ImageView.class);
    view2131755674 = view;
    // Passes the return value through, so touchSpeechView returning true consumes the whole
    // gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchSpeechView(p0, p1);
      }
    });
    target.listenView = Utils.findRequiredViewAsType(source, R.id.tv_listen, "field 'listenView'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.listen_layout, "field 'linearLayout'", LinearLayout.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.ll_static_tip_layout, "field 'tipLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'listView'", ListView.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_statetip, "field 'tvStateTip'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.center_vierswitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // This view only receives a listener; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_tip_voice, "method 'showTipDialog'");
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTipDialog(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechActivity_New target = this.target;
    // A second call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.speechView = null;
    target.listenView = null;
    target.linearLayout = null;
    target.tipLayout = null;
    target.listView = null;
    target.tvStateTip = null;
    target.viewSwitcher = null;

    view2131755461.setOnClickListener(null);
    view2131755461 = null;
    view2131755674.setOnTouchListener(null);
    view2131755674 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
  }
}
