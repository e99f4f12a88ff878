/*
 * Binds UserFragment's profile header, version row and settings rows, sending six clickable views
 * to one onViewClicked. The display views (name, phone, version, the new-version icon and the
 * RecyclerView) are only found and cast. avatar_riv is both a RoundedImageView field and a click
 * target, while the other five click targets exist here only as View fields. Construction must
 * complete before the fragment touches its fields. unbind reverses it, clearing fields first and
 * then listeners, and nulls the target before either so a repeat call throws.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renmeria.smartassistant.R;

/**
 * Finds the views of {@link UserFragment} under source and routes clicks to onViewClicked().
 * unbind() clears the fields and listeners; a second call throws.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, but the anonymous listeners capture the constructor parameter
   * instead, so clicks keep reaching the fragment until their listeners are removed.
   */
  private UserFragment target;

  private View avatarRivView;

  private View modifyUserView;

  private View avatarIvView;

  private View rlModifyPhoneView;

  private View rlProblemMyView;

  private View rlUpdataVersionView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // Display-only view; the lookup throws if new_version_iv is absent or is not an ImageView.
    target.newVersionIv = Utils.findRequiredViewAsType(source, R.id.new_version_iv, "field 'newVersionIv'", ImageView.class);
    // onViewClicked's @OnClick holds raw numbers from an older R; the ids wired to it here are the
    // ones its switch names (avatar_riv, then modify_user to rl_updata_version below).
    view = Utils.findRequiredView(source, R.id.avatar_riv, "field 'avatarRiv' and method 'onViewClicked'");
    // castView checks that the view found above is a RoundedImageView and throws otherwise,
    // putting the description string in the message.
    target.avatarRiv = Utils.castView(view, R.id.avatar_riv, "field 'avatarRiv'", RoundedImageView.class);
    avatarRivView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // rv_item_user is only cast to RecyclerView here; nothing in this binding sets its adapter.
    target.rvItemUser = Utils.findRequiredViewAsType(source, R.id.rv_item_user, "field 'rvItemUser'", RecyclerView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    // The description names only the method, so a missing modify_user is reported as a method
    // binding, not a field.
    view = Utils.findRequiredView(source, R.id.modify_user, "method 'onViewClicked'");
    modifyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // avatar_iv is a separate view from avatar_riv; both route to onViewClicked, which receives
    // the clicked View to tell them apart.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "method 'onViewClicked'");
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    rlModifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem_my, "method 'onViewClicked'");
    rlProblemMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updata_version, "method 'onViewClicked'");
    rlUpdataVersionView = view;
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
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set before the fields are cleared, so a second unbind throws above instead of clearing
    // twice.
    this.target = null;

    target.newVersionIv = null;
    target.avatarRiv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.versionTv = null;
    target.rvItemUser = null;
    target.namePhone = null;

    // Each removal depends on its View field being non-null, which holds only because the
    // constructor completed all six lookups.
    avatarRivView.setOnClickListener(null);
    avatarRivView = null;
    modifyUserView.setOnClickListener(null);
    modifyUserView = null;
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    rlModifyPhoneView.setOnClickListener(null);
    rlModifyPhoneView = null;
    rlProblemMyView.setOnClickListener(null);
    rlProblemMyView = null;
    rlUpdataVersionView.setOnClickListener(null);
    rlUpdataVersionView = null;
  }
}
