/*
 * Connects a ProjectorActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a source view and stores two of them into fields of the activity. It sends
 * taps on four views to target.onViewClicked and long presses on yk_projector_1 through
 * yk_projector_25 to target.sayGetOffMe. Each view that gets a listener is also kept in a private
 * field here so unbind can detach it. unbind may run once: it nulls the activity's fields, removes
 * every listener and drops all references, and a second call throws IllegalStateException.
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

public class ProjectorActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses the null value
   * to detect a repeated call.
   */
  private ProjectorActivity target;

  /**
   * Each view that received a listener is held in its own field only so unbind can remove that
   * listener. numberRoot gets no listener and so has no field here.
   */
  private View titleMiddleView;
  private View titleLeftView;
  private View tv123View;
  private View ivMainView;
  private View ykProjector1View;
  private View ykProjector2View;
  private View ykProjector3View;
  private View ykProjector4View;
  private View ykProjector5View;
  private View ykProjector6View;
  private View ykProjector7View;
  private View ykProjector8View;
  private View ykProjector9View;
  private View ykProjector10View;
  private View ykProjector11View;
  private View ykProjector12View;
  private View ykProjector13View;
  private View ykProjector14View;
  private View ykProjector15View;
  private View ykProjector16View;
  private View ykProjector17View;
  private View ykProjector18View;
  private View ykProjector19View;
  private View ykProjector20View;
  private View ykProjector21View;
  private View ykProjector22View;
  private View ykProjector23View;
  private View ykProjector24View;
  private View ykProjector25View;

  /**
   * Uses the window's decor view as the root for all lookups, so any id in the activity's window
   * can be found. The layout must already be set, or every findRequiredView below throws.
   */
  @UiThread
  public ProjectorActivity_ViewBinding(ProjectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectorActivity_ViewBinding(final ProjectorActivity target, View source) {
    this.target = target;

    // Holds each looked-up view while it is cast, stored or given a listener, and is reused for
    // the next id.
    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // R.id.title_middle_tv is missing from source.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks that the view is a TextView, so changing the widget type in the layout fails
    // here instead of later inside the activity.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // re-enabled on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

          // The clicked view is passed as p0, which lets one handler serve the title,
          // title_left_ll, tv_123 and iv_main views.
          target.onViewClicked(p0);

      }
    });
    // Only stored on the activity. With no listener attached, unbind just nulls it.
    target.numberRoot = Utils.findRequiredView(source, R.id.xr_fragment_pjt_number, "field 'numberRoot'");
    // title_left_ll is not stored on the activity and only routes its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

          target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.tv_123, "method 'onViewClicked'");
    tv123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

          target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main, "method 'onViewClicked'");
    ivMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {

          target.onViewClicked(p0);

      }
    });
    // Long-press bindings for 25 keys, yk_projector_1 to yk_projector_25, all routed to the single
    // sayGetOffMe handler. Unlike the clicks above, these presses are not debounced.
    view = Utils.findRequiredView(source, R.id.yk_projector_1, "method 'sayGetOffMe'");
    ykProjector1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          // The boolean from sayGetOffMe goes back to Android as the long-click result. True
          // consumes the press; false lets the view also perform its click on release.
          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_2, "method 'sayGetOffMe'");
    ykProjector2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_3, "method 'sayGetOffMe'");
    ykProjector3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_4, "method 'sayGetOffMe'");
    ykProjector4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_5, "method 'sayGetOffMe'");
    ykProjector5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_6, "method 'sayGetOffMe'");
    ykProjector6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_7, "method 'sayGetOffMe'");
    ykProjector7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_8, "method 'sayGetOffMe'");
    ykProjector8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_9, "method 'sayGetOffMe'");
    ykProjector9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_10, "method 'sayGetOffMe'");
    ykProjector10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_11, "method 'sayGetOffMe'");
    ykProjector11View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_12, "method 'sayGetOffMe'");
    ykProjector12View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_13, "method 'sayGetOffMe'");
    ykProjector13View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_14, "method 'sayGetOffMe'");
    ykProjector14View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_15, "method 'sayGetOffMe'");
    ykProjector15View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_16, "method 'sayGetOffMe'");
    ykProjector16View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_17, "method 'sayGetOffMe'");
    ykProjector17View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_18, "method 'sayGetOffMe'");
    ykProjector18View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_19, "method 'sayGetOffMe'");
    ykProjector19View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_20, "method 'sayGetOffMe'");
    ykProjector20View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_21, "method 'sayGetOffMe'");
    ykProjector21View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_22, "method 'sayGetOffMe'");
    ykProjector22View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_23, "method 'sayGetOffMe'");
    ykProjector23View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.yk_projector_24, "method 'sayGetOffMe'");
    ykProjector24View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {

          return target.sayGetOffMe(p0);

      }
    });
    // This is the last key. Adding a 26th needs a field, a block like this one and a matching
    // reset in unbind.
    view = Utils.findRequiredView(source, R.id.yk_projector_25, "method 'sayGetOffMe'");
    ykProjector25View = view;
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
    // The target is copied to a local and this.target is nulled before any clearing. A second call
    // therefore throws instead of clearing twice.
    ProjectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's titleMiddleTv and numberRoot are null, so activity code that runs
    // after unbind must not use them.
    target.titleMiddleTv = null;
    target.numberRoot = null;

    // Removing each listener breaks the view-to-listener-to-activity chain, so a view that
    // outlives the activity cannot keep it in memory. The order of these pairs does not matter.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tv123View.setOnClickListener(null);
    tv123View = null;
    ivMainView.setOnClickListener(null);
    ivMainView = null;
    // The long-press keys are cleared with setOnLongClickListener(null) to match how they were
    // bound. Calling setOnClickListener here would leave the long-press handler attached.
    ykProjector1View.setOnLongClickListener(null);
    ykProjector1View = null;
    ykProjector2View.setOnLongClickListener(null);
    ykProjector2View = null;
    ykProjector3View.setOnLongClickListener(null);
    ykProjector3View = null;
    ykProjector4View.setOnLongClickListener(null);
    ykProjector4View = null;
    ykProjector5View.setOnLongClickListener(null);
    ykProjector5View = null;
    ykProjector6View.setOnLongClickListener(null);
    ykProjector6View = null;
    ykProjector7View.setOnLongClickListener(null);
    ykProjector7View = null;
    ykProjector8View.setOnLongClickListener(null);
    ykProjector8View = null;
    ykProjector9View.setOnLongClickListener(null);
    ykProjector9View = null;
    ykProjector10View.setOnLongClickListener(null);
    ykProjector10View = null;
    ykProjector11View.setOnLongClickListener(null);
    ykProjector11View = null;
    ykProjector12View.setOnLongClickListener(null);
    ykProjector12View = null;
    ykProjector13View.setOnLongClickListener(null);
    ykProjector13View = null;
    ykProjector14View.setOnLongClickListener(null);
    ykProjector14View = null;
    ykProjector15View.setOnLongClickListener(null);
    ykProjector15View = null;
    ykProjector16View.setOnLongClickListener(null);
    ykProjector16View = null;
    ykProjector17View.setOnLongClickListener(null);
    ykProjector17View = null;
    ykProjector18View.setOnLongClickListener(null);
    ykProjector18View = null;
    ykProjector19View.setOnLongClickListener(null);
    ykProjector19View = null;
    ykProjector20View.setOnLongClickListener(null);
    ykProjector20View = null;
    ykProjector21View.setOnLongClickListener(null);
    ykProjector21View = null;
    ykProjector22View.setOnLongClickListener(null);
    ykProjector22View = null;
    ykProjector23View.setOnLongClickListener(null);
    ykProjector23View = null;
    ykProjector24View.setOnLongClickListener(null);
    ykProjector24View = null;
    // The last reset. Every field declared above is now null, and this.target was nulled first.
    ykProjector25View.setOnLongClickListener(null);
    ykProjector25View = null;
  }
}
