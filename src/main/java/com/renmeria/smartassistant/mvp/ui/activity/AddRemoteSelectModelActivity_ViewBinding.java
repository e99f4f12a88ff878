/*
 * Wires an AddRemoteSelectModelActivity to its layout with ButterKnife. The constructor fills the
 * activity's view fields from a root view and routes clicks on the search button and the title's
 * left area to onViewClicked through debounced listeners. unbind nulls those fields, detaches both
 * listeners and throws if it is called again.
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

public class AddRemoteSelectModelActivity_ViewBinding implements Unbinder {
  private AddRemoteSelectModelActivity target;

  /**
   * Kept so unbind can remove the listener from the search button.
   */
  private View searchStartView;

  /**
   * Only reference to the title's left area, which has no activity field, so unbind can clear its
   * listener.
   */
  private View titleLeftLlView;

  @UiThread
  public AddRemoteSelectModelActivity_ViewBinding(AddRemoteSelectModelActivity target) {
    // Takes the decor view as the root, so the layout must already be set on the window before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRemoteSelectModelActivity_ViewBinding(final AddRemoteSelectModelActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here with the field named, so the activity
    // never sees a null view field.
    target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mIndexBar'", SideBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.text_az, "field 'dialogText'", TextView.class);
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContentEt'", EditText.class);
    View view;
    // One lookup supplies both the ImageView field and the click target.
    view = Utils.findRequiredView(source, R.id.search_start, "field 'search_start' and method 'onViewClicked'");
    target.search_start = Utils.castView(view, R.id.search_start, "field 'search_start'", ImageView.class);
    searchStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptySearch = Utils.findRequiredViewAsType(source, R.id.empty_search, "field 'emptySearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
    titleLeftLlView = view;
    // Debounced, so a fast double tap on the back area calls onViewClicked only once.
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
    AddRemoteSelectModelActivity target = this.target;
    // target is cleared first, so any later unbind fails here before touching views that were
    // already released.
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
