/*
 * Ties AddSceneG1Activity to its layout: the constructor stores the list, the middle title text
 * and the right title text in the activity, and sends clicks on the right title text and the left
 * title area to onClick. Because both clicks reach one method, onClick must tell them apart from
 * the view it gets. unbind nulls the three fields and detaches both listeners, and a second call
 * throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link AddSceneG1Activity} under source and routes clicks to onClick().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class AddSceneG1Activity_ViewBinding implements Unbinder {
  private AddSceneG1Activity target;

  private View titleRightTvView;

  private View titleLeftLlView;

  @UiThread
  public AddSceneG1Activity_ViewBinding(AddSceneG1Activity target) {
    // The decor view makes the whole window the search root, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneG1Activity_ViewBinding(final AddSceneG1Activity target, View source) {
    this.target = target;

    View view;
    // The list must be a RecyclerView under this id; otherwise binding throws with a message
    // naming recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.barText = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'barText'", TextView.class);
    // One lookup feeds both rightText and the click handler; castView then insists on a TextView.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.title_right_tv, "field 'rightText'", TextView.class);
    titleRightTvView = view;
    // Debounced: a click arriving while another debounced click is still being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onClick'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSceneG1Activity target = this.target;
    // target is null only after a previous unbind, so reaching here twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.barText = null;
    target.rightText = null;

    // Detaching the listeners releases the activity they capture.
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
