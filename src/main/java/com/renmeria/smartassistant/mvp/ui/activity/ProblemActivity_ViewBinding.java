/*
 * ButterKnife binding for ProblemActivity. The constructor finds the title text and list view in
 * the source view, stores them in the activity's fields, and routes clicks on the back area to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the fields and that listener
 * and can succeed only once.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View view2131755580;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // The activity's decor view is the lookup root, so this must run after the content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.problemListView = Utils.findRequiredViewAsType(source, R.id.problem_listView, "field 'problemListView'", ListView.class);
    // The back-area view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.problemListView = null;

    view2131755580.setOnClickListener(null);
    view2131755580 = null;
  }
}
