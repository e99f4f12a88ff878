/*
 * Lets the user pick which kind of remote to add for a device passed in through the intent.
 * initData reads the device, builds a three-column grid from the type tables in IconGlobal, and
 * asks for the device's online state so it can warn when only model matching will work. Tapping a
 * type either opens the custom-remote screen at once or shows a dialog of add methods. startNext
 * then carries the chosen AddRemoteBean to the next screen. The screen closes on the back button
 * or when a save_remote_successful event arrives.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.biz.XEDeviceBiz;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.di.component.DaggerAddRemoteSelectTypeComponent;
import com.renmeria.smartassistant.di.module.AddRemoteSelectTypeModule;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.di.module.entity.XEDeviceBean;
import com.renmeria.smartassistant.mvp.contract.AddRemoteSelectTypeContract;
import com.renmeria.smartassistant.mvp.presenter.AddRemoteSelectTypePresenter;
import com.renmeria.smartassistant.mvp.ui.adapter.SelectTypeAdapter;
import com.renmeria.smartassistant.outsideremotelib.Device;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AddRemoteSelectTypeActivity extends BaseActivity<AddRemoteSelectTypePresenter> implements AddRemoteSelectTypeContract.View, View.OnClickListener {

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.rv_select_type)
    public RecyclerView mGridView;

    private SelectTypeAdapter adapter;
    /**
     * Device whose remotes are being added, taken from the intent extra
     * add_remote_with_device_msg_type.
     */
    private XEDeviceBean xeDeviceBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which fills
        // mPresenter through AddRemoteSelectTypeActivity_MembersInjector.
        DaggerAddRemoteSelectTypeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .addRemoteSelectTypeModule(new AddRemoteSelectTypeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_remote_select_type;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarDarkFont(true)
                .titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleMiddleTv.setText(R.string.select_remote_type);
        // Read first, because initRecyc copies this bean's device and place IDs into every grid
        // item and checkDeviceState queries by its device ID.
        xeDeviceBean = (XEDeviceBean) getIntent().getSerializableExtra("add_remote_with_device_msg_type");
        initRecyc();
        checkDeviceState();
    }

    private void checkDeviceState() {
        // Asks for the current device state. The grid is already usable, so the result only adds a
        // warning and never disables any option in onItemClick.
        XEDeviceBiz.getXEDeviceState(this, xeDeviceBean.getDeviceID(), new RxJavaObserver<WrapperRspEntity<TotalBean>>() {
            @Override
            public void onNext(WrapperRspEntity<TotalBean> wrapperRspEntity) {
                // Does nothing once mPresenter is null, and also when the response carries no
                // data.
                if (mPresenter != null) {
                    TotalBean bean = wrapperRspEntity.getData();
                    if (bean != null) {
                        String deviceStatus = wrapperRspEntity.getData().getDeviceStatus();
                        //只有在线的状态 才能通过一键匹配添加遥控器
                        if (!"ONLINE".equals(deviceStatus)) {
                            if ("OFFLINE".equals(deviceStatus)) {
                                showDialog("检测到场景控离线！\n离线状态只能通过型号匹配添加遥控。");
                            } else {
                                showDialog("场景控异常！\n只能通过型号匹配添加遥控。");
                            }
                        }
                    }
                }
            }
        });
    }

    private void showDialog(String msg) {
        // Shows a one-button notice. The button's listener is empty because an AlertDialog button
        // already dismisses the dialog when tapped.
        new AlertDialog.Builder(AddRemoteSelectTypeActivity.this, R.style.RoundAlertDialog)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar helper.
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

    @OnClick(R.id.title_left_ll)
    @Override
    public void onClick(View view) {
        // Only the title bar's back area is bound to this handler through @OnClick; any other view
        // id is ignored.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 收到保存遥控器消息，直接finish返回
     */
    @Subscriber(tag = "save_remote_successful")
    private void onSaveRemoteSuccessful(int item) {
        finish();
    }

    private void initRecyc() {
        // Three columns, scrolling vertically.
        GridLayoutManager llm_3 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mGridView.setLayoutManager(llm_3);
        adapter = new SelectTypeAdapter(initRecycData());
        mGridView.setAdapter(adapter);
        // Every grid tap goes to onItemClick with the tapped AddRemoteBean.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Method dialog most recently shown by onItemClick; startNext dismisses it after launching the
     * next screen.
     */
    private AlertDialog dialog;

    public void onItemClick(View itemView, int viewType, AddRemoteBean data, int position) {
        // Type id 0 is the custom remote and skips the method dialog; every other id shows it.
        if (data.getDb_device_id() == 0) {
            //自定义
            startNext(DiyActivity.class, data);
        } else {
            // Inflated with no parent because the dialog built below becomes its container.
            View view = LayoutInflater.from(this).inflate(R.layout.xr_dialog_add_remote_method, null);
            //获取dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            dialog = builder.show();
            //品牌选择项
            view.findViewById(R.id.dialog_brand).setOnClickListener(v -> {
                startNext(AddRemoteSelectListActivity.class, data);
            });
            //型号匹配项
            view.findViewById(R.id.dialog_mode).setOnClickListener(v -> {
                startNext(AddRemoteSelectModelActivity.class, data);
            });
            //一键匹配项，仅支持空调
            view.findViewById(R.id.dialog_one_key).setOnClickListener(v -> {
                // One-key pairing is offered only for type id 1. Other ids get a toast, and the
                // dialog stays open because startNext is not called.
                if (data.getDb_device_id() != 1) {
                    ToastUtill.showToast("暂不支持除空调外的一键匹配");
                } else {
                    startNext(AddRemoteSelectOneKeyPairActivity.class, data);
                }
            });
        }
    }

    /**
     * Passes the chosen type under add_remote_with_device_msg_list, then dismisses the method
     * dialog if it is still showing, so returning here shows the bare grid.
     */
    private void startNext(Class clz, AddRemoteBean data) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("add_remote_with_device_msg_list", data);
        startActivity(intent);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Replaces three raw type names with display names and returns any other value unchanged. Null
     * comes back as null because the comparisons call equals on the literals.
     */
    private String getName(String typeName) {
        if ("IPTV".equals(typeName)) {
            typeName = "电视盒子";
        } else if ("DVD".equals(typeName)) {
            typeName = "影碟机";
        } else if ("功放".equals(typeName)) {
            typeName = "音响";
        }
        return typeName;
    }

    /**
     * Builds one grid item per type in sorted order. Each item is stamped with the device's ID and
     * place ID so later screens know where the remote belongs.
     */
    private List<AddRemoteBean> initRecycData() {
        List<Device> types = getAllDevice();
        List<AddRemoteBean> datas = new ArrayList<>();
        for (Device type : types) {
            AddRemoteBean addRemoteBean = new AddRemoteBean();
            addRemoteBean.setDeviceID(xeDeviceBean.getDeviceID());
            addRemoteBean.setPlaceID(xeDeviceBean.getPlaceID());
            addRemoteBean.setTypeName(getName(type.getDevice_name()));
            addRemoteBean.setDb_device_id(type.getId());
            Integer imgResId = IconGlobal.AddRemoteTypeImageResMap.get(type.getId());
            // Types without an icon entry keep whatever image AddRemoteBean holds by default.
            if (imgResId != null) {
                addRemoteBean.setImgRes(imgResId);
            }
            datas.add(addRemoteBean);
        }
        return datas;
    }

    /**
     * 获取所有device
     */
    private List<Device> getAllDevice() {
        // Takes every id in REMOTE_TYPE_MAP as a type, with its name from that map and its
        // position from REMOTE_TYPE_MAP_UI_SORT.
        List<Device> devices = new ArrayList<>();
        for (Integer id : IconGlobal.REMOTE_TYPE_MAP.keySet()) {
            Device device = new Device();
            device.setId(id);
            device.setDevice_name(IconGlobal.REMOTE_TYPE_MAP.get(id));
            device.setSort(IconGlobal.REMOTE_TYPE_MAP_UI_SORT.get(id).intValue());
            devices.add(device);
        }
        // Sorts ascending by sort value, so sorts 3, 1, 2 give the order 1, 2, 3. Equal sorts keep
        // the map's iteration order because Collections.sort is stable.
        Collections.sort(devices, (o1, o2) -> o1.getSort() - o2.getSort());
        return devices;
    }
}
