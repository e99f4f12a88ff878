/*
 * Connects the voice remote screen's views to a VoiceActivity using ButterKnife. The constructor
 * finds each required view under the root, writes the title TextView into the activity and
 * attaches listeners. Clicks on the title and back row go to onViewClicked, and long presses on
 * the ten yk_voice buttons go to sayGetOffMe. Each view is also held in a field here so that
 * unbind can detach its listener, and a second unbind throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class VoiceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what marks this binding as already released.
   */
  private VoiceActivity target;

  /**
   * These fields exist only so unbind can reach the views again to remove their listeners.
   */
  private View titleMiddleView;

  private View titleLeftView;

  private View voice1View;

  private View voice2View;

  private View voice3View;

  private View voice4View;

  private View voice5View;

  private View voice6View;

  private View voice7View;

  private View voice8View;

  private View voice9View;

  private View voice10View;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    View view;
    // The description text appears in the exception thrown when R.id.title_middle_tv is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // Fails with an exception if the view under this ID is not a TextView, before anything is
    // assigned to the activity.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // The debouncing listener disables all such listeners until a posted message re-enables them,
    // so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound in order yk_voice_1 to yk_voice_10, not in the order the IDs are listed on the
    // activity's method; a missing ID stops the constructor at that button, leaving the later ones
    // unbound.
    view = Utils.findRequiredView(source, R.id.yk_voice_1, "method 'sayGetOffMe'");
    voice1View = view;
    // Long presses are passed through without debouncing; since sayGetOffMe always returns true,
    // every long press on these buttons is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_2, "method 'sayGetOffMe'");
    voice2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_3, "method 'sayGetOffMe'");
    voice3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_4, "method 'sayGetOffMe'");
    voice4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_5, "method 'sayGetOffMe'");
    voice5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_6, "method 'sayGetOffMe'");
    voice6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_7, "method 'sayGetOffMe'");
    voice7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_8, "method 'sayGetOffMe'");
    voice8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_9, "method 'sayGetOffMe'");
    voice9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_voice_10, "method 'sayGetOffMe'");
    voice10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise call methods on the view fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding counts as released even if a later line throws.
    this.target = null;

    // Only titleMiddleTv was written into the activity, so it is the one activity field reset.
    target.titleMiddleTv = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after this point.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    voice1View.setOnLongClickListener(null);
    voice1View = null;
    voice2View.setOnLongClickListener(null);
    voice2View = null;
    voice3View.setOnLongClickListener(null);
    voice3View = null;
    voice4View.setOnLongClickListener(null);
    voice4View = null;
    voice5View.setOnLongClickListener(null);
    voice5View = null;
    voice6View.setOnLongClickListener(null);
    voice6View = null;
    voice7View.setOnLongClickListener(null);
    voice7View = null;
    voice8View.setOnLongClickListener(null);
    voice8View = null;
    voice9View.setOnLongClickListener(null);
    voice9View = null;
    voice10View.setOnLongClickListener(null);
    voice10View = null;
  }
}
