/*
 * Profile tab of the app. Dagger builds the fragment's UserPresenter from the app component, and
 * initView inflates the layout and registers its toolbar. initData asks the presenter for the
 * version and fills a three-column grid whose taps open the profile, room, settings, voice web
 * page, problem and about screens. onStart reloads the saved name, phone and avatar from ETSave,
 * and masks the phone before it is shown or forwarded. ButterKnife binds the views in onCreateView
 * and unbinds them in onDestroyView, and an event-bus post tagged "updata" opens a dialog that
 * restarts the update download.
 */
package com.renmeria.smartassistant.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.di.component.DaggerUserComponent;
import com.renmeria.smartassistant.di.module.UserModule;
import com.renmeria.smartassistant.global.NetGlobal;
import com.renmeria.smartassistant.mvp.contract.UserContract;
import com.renmeria.smartassistant.mvp.presenter.UserPresenter;
import com.renmeria.smartassistant.mvp.ui.activity.AboutActivity;
import com.renmeria.smartassistant.mvp.ui.activity.EditUserActivity;
import com.renmeria.smartassistant.mvp.ui.activity.ProblemActivity;
import com.renmeria.smartassistant.mvp.ui.activity.RoomActivity;
import com.renmeria.smartassistant.mvp.ui.activity.SettingActivity;
import com.renmeria.smartassistant.mvp.ui.activity.webview.WebViewVoiceActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.UserAdapter;
import com.renmeria.smartassistant.service.UpdateService;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.simple.eventbus.Subscriber;

public class UserFragment extends BaseFragment<UserPresenter> implements UserContract.View {
    private UserAdapter adapter;
    /**
     * After onStart this holds the masked phone, not the stored number, and it is what both
     * settings entries pass as the "phone" extra.
     */
    private String phone;
    Unbinder unbinder;
    @BindView(R.id.new_version_iv)
    ImageView newVersionIv;
    @BindView(R.id.avatar_riv)
    RoundedImageView avatarRiv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.rv_item_user)
    RecyclerView rvItemUser;
    @BindView(R.id.name_phone)
    TextView namePhone;

    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initFragBar dereferences, so injection has to happen before
        // initData runs.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xr_activity_my, container, false);
        initBySubAfterBindView(view.findViewById(R.id.toolbar));
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragBar();
    }

    private void initFragBar() {
        // Asks the presenter for the version; updataVersion is the view callback that reveals the
        // new-version badge.
        mPresenter.getVersion();
        // Three cells per row, scrolling vertically.
        GridLayoutManager llm_3 = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        rvItemUser.setLayoutManager(llm_3);
        adapter = new UserAdapter();
        rvItemUser.setAdapter(adapter);
        adapter.setData();
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<Object>() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Dispatch is by grid position, so it must stay in step with the item order
                // UserAdapter.setData produces; positions past 5 do nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), EditUserActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), RoomActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("phone", phone));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), WebViewVoiceActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), ProblemActivity.class));
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read on every onStart rather than once, so values saved while another screen was on top
        // appear when this one returns.
        String username = ETSave.getInstance(getActivity()).get("xr_userName");
        String avatar = ETSave.getInstance(getActivity()).get("xr_userAvatar");
        phone = ETSave.getInstance(getActivity()).get("xr_userPhone");

        // An empty or null stored value leaves the view with whatever text the layout or an
        // earlier onStart set.
        if (!TextUtils.isEmpty(username)) {
            nameTv.setText(username);
        }
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, replacing indexes 3
            // to 6: "13812345678" becomes "138****5678".
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
            phoneTv.setText(phone);
            namePhone.setText(phone);
        }
        if (!TextUtils.isEmpty(avatar)) {
            // Picasso loads the avatar URL asynchronously into the rounded image view.
            Picasso.with(getActivity()).load(avatar).into(avatarRiv);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Only shows the badge; nothing in this fragment hides it again.
     */
    @Override
    public void updataVersion() {
        newVersionIv.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for any event-bus post tagged "updata"; the payload string is ignored and the dialog
     * always offers a retry.
     */
    @Subscriber(tag = "updata")
    private void updateUserWithTag(String user) {
        showUpdata("抱歉，下载失败了", "重试");
    }

    /**
     * The negative button carries the caller's label and starts UpdateService with
     * NetGlobal.DOWN_URL. The neutral cancel button has no listener, so it only closes the dialog.
     */
    private void showUpdata(String title, String sure) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.RoundAlertDialog)
                .setTitle(title)
                .setNeutralButton("取消", null)
                .setNegativeButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ToastUtill.showToast(getActivity(), "开始下载新版本");
                        Intent intent = new Intent(getActivity(), UpdateService.class);
                        intent.putExtra("download_url", NetGlobal.DOWN_URL);
                        getActivity().startService(intent);
                    }
                }).create();
        dialog.show();
    }

    /**
     * The avatar, avatar image and modify-user views all open the editor. The phone row passes the
     * masked phone, as grid position 2 does.
     */
    @OnClick({2131755636, 2131755637, 2131755640, 2131755632, 2131755639, 2131755631, 2131755585})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.modify_user:
            case R.id.avatar_iv:
            case R.id.avatar_riv:
                startActivity(new Intent(getActivity(), EditUserActivity.class));
                break;
            case R.id.rl_modify_phone:
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("phone", phone));
                break;
            case R.id.rl_problem_my:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;
            case R.id.rl_updata_version:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has built the view through initView, so the
        // @BindView fields stay null until this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment keeps no references into the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}
