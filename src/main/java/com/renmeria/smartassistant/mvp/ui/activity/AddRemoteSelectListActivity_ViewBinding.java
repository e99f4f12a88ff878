/*
 * Wires an AddRemoteSelectListActivity to its layout with ButterKnife. The constructor looks up
 * each required view under a root view and stores it in the activity's fields. It also attaches
 * debounced click listeners to the search button and the title's left area, and both forward to
 * the activity's onViewClicked. unbind reverses all of this and may run only once per binding,
 * because a second call throws.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.mvp.ui.widget.SideBar;

public class AddRemoteSelectListActivity_ViewBinding implements Unbinder {
  private AddRemoteSelectListActivity target;

  /**
   * Held only so unbind can later detach the click listener set on this view.
   */
  private View searchStartView;

  /**
   * The title's left area has no field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View titleLeftLlView;

  @UiThread
  public AddRemoteSelectListActivity_ViewBinding(AddRemoteSelectListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectListActivity_ViewBinding(final AddRemoteSelectListActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, with a message naming the field, if the id is missing from the
    // layout or the view is of another type; the field is never left null.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mIndexBar'", SideBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.text_az, "field 'dialogText'", TextView.class);
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContentEt'", EditText.class);
    View view;
    // The search button is looked up once and cast afterwards, so the same View instance serves as
    // the activity field and as the click target.
    view = Utils.findRequiredView(source, R.id.search_start, "field 'search_start' and method 'onViewClicked'");
    target.search_start = Utils.castView(view, R.id.search_start, "field 'search_start'", ImageView.class);
    searchStartView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptySearch = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'emptySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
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
    AddRemoteSelectListActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here instead of calling
    // methods on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMiddleTv = null;
    target.mIndexBar = null;
    target.mListView = null;
    target.dialogText = null;
    target.searchContentEt = null;
    target.search_start = null;
    target.emptySearch = null;

    searchStartView.setOnClickListener(null);
    searchStartView = null;
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
  }
}
