/*
 * Wires a DvdActivity's views to its fields and handlers. The constructor stores four looked-up
 * views straight into the activity. It gives seven views a debounced click listener that forwards
 * to onViewClicked, and thirty-nine more a long-click listener that forwards to sayGetOffMe,
 * keeping each of those views in a field of its own. unbind undoes all of it by clearing the
 * activity's fields and detaching each listener. It can succeed only once per binding, and the
 * binding holds the activity and its views until it runs. Both steps are marked for the UI thread.
 */
package com.renmeria.smartassistant.mvp.ui.activity.remote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Keeps every view that received a listener, so that unbind can detach from those exact instances
 * without looking anything up again.
 */
public class DvdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set first in the constructor and nulled by unbind, which treats null
   * as the sign that the bindings are already cleared.
   */
  private DvdActivity target;

  /**
   * Like every view field below, it is assigned once in the constructor and stays non-null until
   * unbind detaches its listener and nulls it.
   */
  private View view2131755580;

  private View view2131755726;

  private View view2131755728;

  private View view2131755745;

  private View view2131755746;

  private View view2131755767;

  private View view2131755768;

  private View view2131755723;

  private View view2131755725;

  private View view2131755727;

  private View view2131755724;

  private View view2131755730;

  private View view2131755734;

  private View view2131755731;

  private View view2131755733;

  private View view2131755732;

  private View view2131755738;

  private View view2131755735;

  private View view2131755736;

  private View view2131755737;

  private View view2131755739;

  private View view2131755740;

  private View view2131755741;

  private View view2131755747;

  private View view2131755742;

  private View view2131755743;

  private View view2131755748;

  private View view2131755744;

  private View view2131755749;

  private View view2131755750;

  private View view2131755751;

  private View view2131755752;

  private View view2131755753;

  private View view2131755754;

  private View view2131755755;

  private View view2131755756;

  private View view2131755757;

  private View view2131755758;

  private View view2131755759;

  private View view2131755760;

  private View view2131755761;

  private View view2131755762;

  private View view2131755763;

  private View view2131755764;

  private View view2131755765;

  private View view2131755766;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window; the layout must already be set, or the required lookups throw.
   */
  @UiThread
  public DvdActivity_ViewBinding(DvdActivity target) {
    // Delegates so that both constructors bind through the same path and set the same fields in
    // the same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source, storing four views in the activity and attaching a listener
   * to the rest. A required view that is absent, or of the wrong type, makes the lookup throw, and
   * the constructor stops at that point. Views bound before the failure keep the listeners they
   * already received.
   */
  @UiThread
  public DvdActivity_ViewBinding(final DvdActivity target, View source) {
    // Stored before any lookup, so the listeners and unbind all refer to this same activity
    // instance.
    this.target = target;

    // Scratch variable reused by every block: each block assigns it, copies it into that block's
    // own field, then sets a listener on it.
    View view;
    // The lookup checks the view's type against TextView before the assignment; the quoted string
    // is used only in the error message when the lookup fails.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    // These three ConstraintLayout panels are only handed to the activity; this class attaches no
    // listener to them.
    target.tvNormalLl = Utils.findRequiredViewAsType(source, R.id.tv_normal_ll, "field 'tvNormalLl'", ConstraintLayout.class);
    target.tvMenuLl = Utils.findRequiredViewAsType(source, R.id.tv_menu_ll, "field 'tvMenuLl'", ConstraintLayout.class);
    target.tvNumLl = Utils.findRequiredViewAsType(source, R.id.tv_num_ll, "field 'tvNumLl'", ConstraintLayout.class);
    // The quoted method name only labels the error if this view is missing; the lookup itself goes
    // by the id alone.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    // Kept so that unbind can later call setOnClickListener(null) on this same view.
    view2131755580 = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it with a post to the main thread. A second tap on any of these seven views
    // before that post runs is dropped, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through unchanged; the activity tells the keys apart by the
        // view's id, so all seven can share this one handler.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the back control: the six switch views differ only in the id looked up and
    // the field that keeps them.
    view = Utils.findRequiredView(source, R.id.tv_normal_left_switch, "method 'onViewClicked'");
    view2131755726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_right_switch, "method 'onViewClicked'");
    view2131755728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_left_switch, "method 'onViewClicked'");
    view2131755745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_right_switch, "method 'onViewClicked'");
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_left_switch, "method 'onViewClicked'");
    view2131755767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_right_switch, "method 'onViewClicked'");
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a long-click listener and it is not debounced. Only the click listeners above go
    // through the shared debounce flag.
    view = Utils.findRequiredView(source, R.id.yk_dvd_1, "method 'sayGetOffMe'");
    view2131755723 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean is returned to the framework as is. True marks the long press as consumed;
        // false leaves it unhandled.
        return target.sayGetOffMe(p0);
      }
    });
    // The remaining yk_dvd views repeat this block. Each gets its own field, and all of them share
    // the single sayGetOffMe handler.
    view = Utils.findRequiredView(source, R.id.yk_dvd_2, "method 'sayGetOffMe'");
    view2131755725 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_3, "method 'sayGetOffMe'");
    view2131755727 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_4, "method 'sayGetOffMe'");
    view2131755724 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_5, "method 'sayGetOffMe'");
    view2131755730 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_6, "method 'sayGetOffMe'");
    view2131755734 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_7, "method 'sayGetOffMe'");
    view2131755731 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_8, "method 'sayGetOffMe'");
    view2131755733 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_9, "method 'sayGetOffMe'");
    view2131755732 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_10, "method 'sayGetOffMe'");
    view2131755738 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_12, "method 'sayGetOffMe'");
    view2131755735 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_13, "method 'sayGetOffMe'");
    view2131755736 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_14, "method 'sayGetOffMe'");
    view2131755737 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_15, "method 'sayGetOffMe'");
    view2131755739 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_16, "method 'sayGetOffMe'");
    view2131755740 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_17, "method 'sayGetOffMe'");
    view2131755741 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_18, "method 'sayGetOffMe'");
    view2131755747 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_19, "method 'sayGetOffMe'");
    view2131755742 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_20, "method 'sayGetOffMe'");
    view2131755743 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_21, "method 'sayGetOffMe'");
    view2131755748 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_22, "method 'sayGetOffMe'");
    view2131755744 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_23, "method 'sayGetOffMe'");
    view2131755749 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_24, "method 'sayGetOffMe'");
    view2131755750 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_25, "method 'sayGetOffMe'");
    view2131755751 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_26, "method 'sayGetOffMe'");
    view2131755752 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_27, "method 'sayGetOffMe'");
    view2131755753 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_28, "method 'sayGetOffMe'");
    view2131755754 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_29, "method 'sayGetOffMe'");
    view2131755755 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_30, "method 'sayGetOffMe'");
    view2131755756 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_31, "method 'sayGetOffMe'");
    view2131755757 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_32, "method 'sayGetOffMe'");
    view2131755758 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_33, "method 'sayGetOffMe'");
    view2131755759 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_34, "method 'sayGetOffMe'");
    view2131755760 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_35, "method 'sayGetOffMe'");
    view2131755761 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_36, "method 'sayGetOffMe'");
    view2131755762 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_37, "method 'sayGetOffMe'");
    view2131755763 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_38, "method 'sayGetOffMe'");
    view2131755764 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yk_dvd_39, "method 'sayGetOffMe'");
    view2131755765 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
    // The last long-press binding; unbind must detach from exactly the set of fields filled here,
    // one for one.
    view = Utils.findRequiredView(source, R.id.yk_dvd_40, "method 'sayGetOffMe'");
    view2131755766 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.sayGetOffMe(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because this is where the activity fields are
   * cleared and the listeners detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the activity's fields are cleared
    // below.
    DvdActivity target = this.target;
    // Example: a first unbind succeeds and nulls target. A second call finds null and throws
    // IllegalStateException here, before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared right after the check, so a later call fails at the check instead of detaching
    // listeners a second time.
    this.target = null;

    // Dropping the activity's references means any code that touches these fields after unbind
    // gets a NullPointerException instead of a stale view.
    target.titleMiddleTv = null;
    target.tvNormalLl = null;
    target.tvMenuLl = null;
    target.tvNumLl = null;

    // The listener is removed before the field is nulled, because the field is the only way left
    // to reach the view. The removal call matches how the view was registered: setOnClickListener
    // here, setOnLongClickListener for the yk_dvd views.
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755726.setOnClickListener(null);
    view2131755726 = null;
    view2131755728.setOnClickListener(null);
    view2131755728 = null;
    view2131755745.setOnClickListener(null);
    view2131755745 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
    view2131755767.setOnClickListener(null);
    view2131755767 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    // From here each view is a long-click view, so only its long-click listener is detached.
    // Nothing else was set on these views.
    view2131755723.setOnLongClickListener(null);
    view2131755723 = null;
    view2131755725.setOnLongClickListener(null);
    view2131755725 = null;
    view2131755727.setOnLongClickListener(null);
    view2131755727 = null;
    view2131755724.setOnLongClickListener(null);
    view2131755724 = null;
    view2131755730.setOnLongClickListener(null);
    view2131755730 = null;
    view2131755734.setOnLongClickListener(null);
    view2131755734 = null;
    view2131755731.setOnLongClickListener(null);
    view2131755731 = null;
    view2131755733.setOnLongClickListener(null);
    view2131755733 = null;
    view2131755732.setOnLongClickListener(null);
    view2131755732 = null;
    view2131755738.setOnLongClickListener(null);
    view2131755738 = null;
    view2131755735.setOnLongClickListener(null);
    view2131755735 = null;
    view2131755736.setOnLongClickListener(null);
    view2131755736 = null;
    view2131755737.setOnLongClickListener(null);
    view2131755737 = null;
    view2131755739.setOnLongClickListener(null);
    view2131755739 = null;
    view2131755740.setOnLongClickListener(null);
    view2131755740 = null;
    view2131755741.setOnLongClickListener(null);
    view2131755741 = null;
    view2131755747.setOnLongClickListener(null);
    view2131755747 = null;
    view2131755742.setOnLongClickListener(null);
    view2131755742 = null;
    view2131755743.setOnLongClickListener(null);
    view2131755743 = null;
    view2131755748.setOnLongClickListener(null);
    view2131755748 = null;
    view2131755744.setOnLongClickListener(null);
    view2131755744 = null;
    view2131755749.setOnLongClickListener(null);
    view2131755749 = null;
    view2131755750.setOnLongClickListener(null);
    view2131755750 = null;
    view2131755751.setOnLongClickListener(null);
    view2131755751 = null;
    view2131755752.setOnLongClickListener(null);
    view2131755752 = null;
    view2131755753.setOnLongClickListener(null);
    view2131755753 = null;
    view2131755754.setOnLongClickListener(null);
    view2131755754 = null;
    view2131755755.setOnLongClickListener(null);
    view2131755755 = null;
    view2131755756.setOnLongClickListener(null);
    view2131755756 = null;
    view2131755757.setOnLongClickListener(null);
    view2131755757 = null;
    view2131755758.setOnLongClickListener(null);
    view2131755758 = null;
    view2131755759.setOnLongClickListener(null);
    view2131755759 = null;
    view2131755760.setOnLongClickListener(null);
    view2131755760 = null;
    view2131755761.setOnLongClickListener(null);
    view2131755761 = null;
    view2131755762.setOnLongClickListener(null);
    view2131755762 = null;
    view2131755763.setOnLongClickListener(null);
    view2131755763 = null;
    view2131755764.setOnLongClickListener(null);
    view2131755764 = null;
    view2131755765.setOnLongClickListener(null);
    view2131755765 = null;
    // The last detach; after this the binding holds no reference to the activity or to any of its
    // views.
    view2131755766.setOnLongClickListener(null);
    view2131755766 = null;
  }
}
