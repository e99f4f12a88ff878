/*
 * Connects the TV box remote screen's views to its TvBoxActivity using ButterKnife. The
 * constructor looks up each required view in the given root and stores the title text view into
 * the activity. It then attaches listeners: the title text and the back row forward clicks to the
 * activity's onViewClicked, and each of the eleven yk_tv_box buttons forwards long presses to
 * sayGetOffMe. Every looked-up view is also kept in a field of this class so that unbind can later
 * detach its listener, and unbind may succeed only once per instance.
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

public class TvBoxActivity_ViewBinding implements Unbinder {
  /**
   * Activity the listeners forward to; it becomes null after unbind, which is how a repeated
   * unbind call is detected.
   */
  private TvBoxActivity target;

  /**
   * The view fields below are never handed to the activity; they exist so unbind can remove the
   * listeners set in the constructor.
   */
  private View titleMiddleView;

  private View titleLeftView;

  private View ykTvBox1View;

  private View ykTvBox2View;

  private View ykTvBox3View;

  private View ykTvBox4View;

  private View ykTvBox5View;

  private View ykTvBox6View;

  private View ykTvBox7View;

  private View ykTvBox8View;

  private View ykTvBox9View;

  private View ykTvBox10View;

  private View ykTvBox11View;

  @UiThread
  public TvBoxActivity_ViewBinding(TvBoxActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvBoxActivity_ViewBinding(final TvBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent under source, and this description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.title_middle_tv, "field 'titleMiddleTv' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored in the
    // activity's field, so a different widget under this ID fails here instead of later.
    target.titleMiddleTv = Utils.castView(view, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    titleMiddleView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a message posted to the view, so a second click on this or the back row that lands
    // before that message runs is dropped.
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
    // Long presses are not debounced; whatever sayGetOffMe returns goes straight back to Android,
    // where true marks the press as consumed.
    view = Utils.findRequiredView(source, R.id.yk_tv_box_1, "method 'sayGetOffMe'");
    ykTvBox1View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_2, "method 'sayGetOffMe'");
    ykTvBox2View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_3, "method 'sayGetOffMe'");
    ykTvBox3View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_4, "method 'sayGetOffMe'");
    ykTvBox4View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_5, "method 'sayGetOffMe'");
    ykTvBox5View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_6, "method 'sayGetOffMe'");
    ykTvBox6View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_7, "method 'sayGetOffMe'");
    ykTvBox7View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_8, "method 'sayGetOffMe'");
    ykTvBox8View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_9, "method 'sayGetOffMe'");
    ykTvBox9View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_10, "method 'sayGetOffMe'");
    ykTvBox10View = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_tv_box_11, "method 'sayGetOffMe'");
    ykTvBox11View = view;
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
    TvBoxActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of calling methods on view
    // fields that were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view is touched, so the instance counts as unbound even if
    // a later step throws.
    this.target = null;

    // titleMiddleTv is the only activity field this binding writes, so it is the only one reset
    // here.
    target.titleMiddleTv = null;

    // Removing each listener drops the anonymous classes that capture the activity, so views that
    // outlive this binding no longer reach it.
    titleMiddleView.setOnClickListener(null);
    titleMiddleView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    ykTvBox1View.setOnLongClickListener(null);
    ykTvBox1View = null;
    ykTvBox2View.setOnLongClickListener(null);
    ykTvBox2View = null;
    ykTvBox3View.setOnLongClickListener(null);
    ykTvBox3View = null;
    ykTvBox4View.setOnLongClickListener(null);
    ykTvBox4View = null;
    ykTvBox5View.setOnLongClickListener(null);
    ykTvBox5View = null;
    ykTvBox6View.setOnLongClickListener(null);
    ykTvBox6View = null;
    ykTvBox7View.setOnLongClickListener(null);
    ykTvBox7View = null;
    ykTvBox8View.setOnLongClickListener(null);
    ykTvBox8View = null;
    ykTvBox9View.setOnLongClickListener(null);
    ykTvBox9View = null;
    ykTvBox10View.setOnLongClickListener(null);
    ykTvBox10View = null;
    ykTvBox11View.setOnLongClickListener(null);
    ykTvBox11View = null;
  }
}
