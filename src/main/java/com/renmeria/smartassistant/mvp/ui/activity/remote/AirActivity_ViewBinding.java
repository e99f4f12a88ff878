/*
 * Ties AirActivity to its layout in one pass: ten views are stored in activity fields (nine found
 * by type, plus the right title text), and twelve clickable views are given listeners. All twelve
 * listeners call the same onViewClicked, so that method must decide what to do from the view it
 * receives, for example by its id. Of the twelve, only the right title text is also an activity
 * field, so the binder keeps a separate reference to each clickable view so unbind can remove
 * every listener. unbind clears the ten fields and twelve listeners once; a second call throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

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
 * Finds the views of {@link AirActivity} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class AirActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state marks the binding as cleared.
   */
  private AirActivity target;

  /**
   * Same view as the activity's rightTv, kept here so unbind can detach its listener after rightTv
   * is nulled.
   */
  private View titleRightTvView;

  /**
   * The remaining clickable views are held only here, because the activity keeps no field for
   * them.
   */
  private View titleLeftLlView;

  private View airPowerView;

  private View airChAddView;

  private View airChDownView;

  private View airModeView;

  private View upDownWindView;

  private View leftRightWindView;

  private View downModeWindSpeedView;

  private View downModeWindDirectionView;

  private View downModeNigtView;

  private View downModeMuteView;

  @UiThread
  public AirActivity_ViewBinding(AirActivity target) {
    // Uses the decor view as the search root, so the whole window is searched and the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirActivity_ViewBinding(final AirActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; its value after one block is not needed by the next.
    View view;
    // findRequiredViewAsType throws with this description if the id is absent or the view has
    // another type.
    target.textAir = Utils.findRequiredViewAsType(source, R.id.text_air, "field 'textAir'", TextView.class);
    // The id feeds both a field and a handler, so the view is found once and then cast with
    // castView.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.title_right_tv, "field 'rightTv'", TextView.class);
    titleRightTvView = view;
    // The listener passes the clicked view itself, so onViewClicked here receives the right title
    // text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAirTemp = Utils.findRequiredViewAsType(source, R.id.text_air_temp, "field 'textAirTemp'", TextView.class);
    // iconTop is typed as a TextView even though its neighbours are image views; a layout that
    // puts another view type here makes binding throw.
    target.iconTop = Utils.findRequiredViewAsType(source, R.id.icon_top, "field 'iconTop'", TextView.class);
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.iconWindUpdown = Utils.findRequiredViewAsType(source, R.id.icon_wind_updown, "field 'iconWindUpdown'", ImageView.class);
    target.iconGale = Utils.findRequiredViewAsType(source, R.id.icon_gale, "field 'iconGale'", ImageView.class);
    target.iconWindDown = Utils.findRequiredViewAsType(source, R.id.icon_wind_down, "field 'iconWindDown'", ImageView.class);
    target.iconNigt = Utils.findRequiredViewAsType(source, R.id.icon_nigt, "field 'iconNigt'", ImageView.class);
    target.iconMute = Utils.findRequiredViewAsType(source, R.id.icon_mute, "field 'iconMute'", ImageView.class);
    // From here on every clickable view calls the same onViewClicked, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each DebouncingOnClickListener drops a click that arrives while another debounced click is
    // still being handled, so quick double taps on, say, the power view trigger onViewClicked
    // once.
    view = Utils.findRequiredView(source, R.id.air_power, "method 'onViewClicked'");
    airPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_ch_add, "method 'onViewClicked'");
    airChAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_ch_down, "method 'onViewClicked'");
    airChDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_mode, "method 'onViewClicked'");
    airModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_down_wind, "method 'onViewClicked'");
    upDownWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_right_wind, "method 'onViewClicked'");
    leftRightWindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_wind_speed, "method 'onViewClicked'");
    downModeWindSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_wind_direction, "method 'onViewClicked'");
    downModeWindDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_nigt, "method 'onViewClicked'");
    downModeNigtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_mode_mute, "method 'onViewClicked'");
    downModeMuteView = view;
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
    AirActivity target = this.target;
    // A second unbind finds target null and throws instead of failing later on a nulled view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the check above holds even if a later step throws.
    this.target = null;

    // Clearing these ten fields lets the activity drop its hold on the views after unbind.
    target.textAir = null;
    target.rightTv = null;
    target.textAirTemp = null;
    target.iconTop = null;
    target.titleMiddleTv = null;
    target.iconWindUpdown = null;
    target.iconGale = null;
    target.iconWindDown = null;
    target.iconNigt = null;
    target.iconMute = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from
    // retaining it.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    airPowerView.setOnClickListener(null);
    airPowerView = null;
    airChAddView.setOnClickListener(null);
    airChAddView = null;
    airChDownView.setOnClickListener(null);
    airChDownView = null;
    airModeView.setOnClickListener(null);
    airModeView = null;
    upDownWindView.setOnClickListener(null);
    upDownWindView = null;
    leftRightWindView.setOnClickListener(null);
    leftRightWindView = null;
    downModeWindSpeedView.setOnClickListener(null);
    downModeWindSpeedView = null;
    downModeWindDirectionView.setOnClickListener(null);
    downModeWindDirectionView = null;
    downModeNigtView.setOnClickListener(null);
    downModeNigtView = null;
    downModeMuteView.setOnClickListener(null);
    downModeMuteView = null;
  }
}
