/*
 * Binds the title text and two clickable views of a ServiceRuleActivity, title_left_ll and
 * tv_agree_rules. Both send their clicks to the same onViewClicked, which receives the clicked
 * view as its argument. The clicked views are kept in this object's fields, not in the activity,
 * only so unbind() can remove their listeners. The one-argument constructor searches the window's
 * decor view, so the content view must already be set.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link ServiceRuleActivity} under source and routes clicks to
 * onViewClicked(). unbind() clears the fields and listeners; a second call throws.
 */
public class ServiceRuleActivity_ViewBinding implements Unbinder {
  private ServiceRuleActivity target;

  private View titleLeftLlView;

  private View tvAgreeRulesView;

  @UiThread
  public ServiceRuleActivity_ViewBinding(ServiceRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners can call it. They capture the activity itself
   * rather than this.target, which is why unbind() must detach them from the views.
   */
  @UiThread
  public ServiceRuleActivity_ViewBinding(final ServiceRuleActivity target, View source) {
    this.target = target;

    View view;
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused for each lookup and stored in its own field before the next one.
    view = Utils.findRequiredView(source, R.id.tv_agree_rules, "method 'onViewClicked'");
    tvAgreeRulesView = view;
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
    ServiceRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;

    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    tvAgreeRulesView.setOnClickListener(null);
    tvAgreeRulesView = null;
  }
}
