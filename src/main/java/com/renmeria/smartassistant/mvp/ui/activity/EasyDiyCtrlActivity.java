/*
 * Shows the keys of one remote control in a three-column grid. A tapped key either sends its
 * command to the device or, in scene-picking mode, returns the key's name and command to the
 * calling screen. initData reads the device and the mode from the launch intent, builds the grid,
 * and requests the key list through RemoteControlBiz; the adapter is filled only when the response
 * status is 1. A second presenter, built by hand in initData, starts key learning for the edit
 * flows and is released in onDestroy. Network callbacks check the injected mPresenter and return
 * early when it is null.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.RemoteControlBiz;
import com.renmeria.smartassistant.di.component.DaggerEasyDiyCtrlComponent;
import com.renmeria.smartassistant.di.module.EasyDiyCtrlModule;
import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.renmeria.smartassistant.di.module.entity.RemoteKeyDetailResultBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.EasyDiyCommonContract;
import com.renmeria.smartassistant.mvp.contract.EasyDiyCtrlContract;
import com.renmeria.smartassistant.mvp.model.EasyDiyCommonModel;
import com.renmeria.smartassistant.mvp.presenter.EasyDiyCommonPresent;
import com.renmeria.smartassistant.mvp.presenter.EasyDiyCtrlPresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.EasyDiyAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.AddRemoteBtnDialog;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class EasyDiyCtrlActivity extends BaseActivity<EasyDiyCtrlPresenter> implements EasyDiyCtrlContract.View, EasyDiyCommonContract.View {

    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Read from the "remoteControlId" intent extra in initData. The title, the key request and
     * every send use it without a null check, so the launching screen must supply it.
     */
    private RemoteControl device;
    EasyDiyAdapter adapter;
    /**
     * When true, taps hand the key back through setResult instead of sending it to the device.
     */
    private boolean isAddScene;
    /**
     * The button dialog sets these two together: a text choice sets the index to -1, and an image
     * choice clears the text, so only one of them describes the new label.
     */
    private String currentText;
    private int currentImageIndex;
    /**
     * Keeps the last successful detail response, so it is set only when the status is 1.
     */
    private RemoteKeyDetailResultBean remoteKeyDetailResultBean;
    private EasyDiyCommonPresent easyDiyCommonPresent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEasyDiyCtrlComponent
                .builder()
                .appComponent(appComponent)
                .easyDiyCtrlModule(new EasyDiyCtrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_easy_diy_ctrl;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before any other setup because the edit flows and onDestroy call it directly.
        easyDiyCommonPresent = new EasyDiyCommonPresent(this, new EasyDiyCommonModel());
        GridLayoutManager gl = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gl);
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        titleMiddleTv.setText(device.getTitle());
        // Starts with no data. getDetailMsg fills it once the response arrives.
        adapter = new EasyDiyAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<RemoteKeyDetailResultBean.KeyListBean>() {
            @Override
            public void onItemClick(View view, int viewType, RemoteKeyDetailResultBean.KeyListBean data, int position) {
                // Looks the key up from the adapter by position; the data argument is not used.
                sendOrder(adapter.getItem(position));
            }
        });

        adapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int viewType, Object data, int position) {
            }
        });
        // Runs last because its success handler calls adapter.setInfos, which needs the adapter
        // built above.
        getDetailMsg();
    }

    /**
     * 发送数据
     *
     * @param item
     */
    public void sendOrder(RemoteKeyDetailResultBean.KeyListBean item) {
        // Haptic feedback comes first, so it happens in both branches.
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            Intent intent = new Intent();
            String title = item.getTitle();
            // A key with an empty title falls back to the image value with a fixed prefix; for
            // example, an img of 3 gives "图片:3".
            if (StringUtils.isEmpty(title)) {
                title = "图片:" + item.getImg();
            }
            intent.putExtra("keyName", title);
            intent.putExtra("command", item.getKey());
            // The caller reads the "keyName" and "command" extras and must test for this same
            // result code.
            setResult(74565, intent);
            finish();
        } else {
            // The numeric device id is sent as a string together with the key's command.
            RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), item.getKey(), this);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
        finish();
    }

    /**
     * The title bar's left area closes the screen.
     */
    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }

    private void getDetailMsg() {
        // The loading indicator is hidden in both callbacks, except when they return early because
        // mPresenter is null.
        bsShowLoading();
        getRemoteDetail(String.valueOf(device.getId()), new RxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>>() {
            @Override
            public void onNext(WrapperRspEntity<RemoteKeyDetailResultBean> rspEntity) {
                // Skips all UI work when the presenter is gone, so a late response does not touch
                // the views.
                if (mPresenter == null) return;
                bsHideLoading();
                // Status 1 means success; any other status shows the server's message instead.
                if (rspEntity.getStatus() == 1) {
                    remoteKeyDetailResultBean = rspEntity.getData();
                    List<RemoteKeyDetailResultBean.KeyListBean> key_list = remoteKeyDetailResultBean.getKey_list();
                    adapter.setInfos(key_list);
                } else {
                    ToastUtill.showToast(EasyDiyCtrlActivity.this, rspEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) return;
                bsHideLoading();
                ToastUtill.showToast(EasyDiyCtrlActivity.this, "网络错误");
            }
        });
    }

    /**
     * Protected, so a subclass can override where the key detail is fetched; the response still
     * goes through getDetailMsg's callback.
     */
    protected void getRemoteDetail(String cid, RxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>> callback) {
        RemoteControlBiz.getRemoteKeyDetail(this, cid, callback);
    }

    /**
     * 显示编辑Dialog
     *
     * @param position
     */
    private void showEditDialog(int position) {

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                .setItems(R.array.diy_edit_items, (dialog1, which) -> {
                    // Each index maps to a row of R.array.diy_edit_items: 0 edits the button, 1
                    // edits the command and 2 deletes. The array order must match this switch.
                    switch (which) {
                        case 0:
                            editButton(position);
                            break;
                        case 1:
                            editCommand(position);
                            break;
                        case 2:
                            deleteButton(position);
                            break;
                    }
                    ToastUtill.showToast(this, String.valueOf(which));
                }).show();
    }

    /**
     * 修改按钮
     *
     * @param position
     */
    private void editButton(int position) {
        AddRemoteBtnDialog dialog = new AddRemoteBtnDialog(this);
        dialog.show();
        dialog.setListener(new AddRemoteBtnDialog.AddRemoteBtnDialogListener() {
            @Override
            public void onTextSelect(String name) {
                // -1 marks that no image was chosen.
                currentImageIndex = -1;
                currentText = name;

                // Learning is keyed by the device's device_id, not by the numeric id used for
                // sending.
                easyDiyCommonPresent.diyLean(device.getDevice_id());
            }

            @Override
            public void onImageSelect(int imageIndex) {
                currentImageIndex = imageIndex;
                currentText = null;

                easyDiyCommonPresent.diyLean(device.getDevice_id());
            }
        });

    }

    /**
     * 修改命令
     *
     * @param position
     */
    private void editCommand(int position) {

        // Starts learning again for the same device; the position is not used.
        easyDiyCommonPresent.diyLean(device.getDevice_id());
    }

    /**
     * 删除按钮
     *
     * @param position
     */
    private void deleteButton(int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the hand-built presenter, which the framework does not manage.
        easyDiyCommonPresent.onDestroy();
    }

    @Override
    public void showLoading(boolean isCancelable) {

    }

    @Override
    public void learnSuccess(String code) {

    }

    @Override
    public void learnFail() {

    }

    @Override
    public void saveSuccess(int remoteId) {

    }

    @Override
    public void showLeanKeyDialog() {

    }

    @Override
    public void hideLeanKeyDialog() {

    }

}
