/*
 * Shows the same three-column remote type picker as AddRemoteSelectTypeActivity, but for a device
 * given as an AWDevice in the intent, and without a presenter or a device-state check. initData
 * reads the device, then initRecycData builds the items from the IconGlobal type tables. Taps go
 * through onItemClick to startNext, which forwards the chosen AddRemoteBean. The screen closes on
 * the back button or on a save_remote_successful event.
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

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.bean.AddRemoteBean;
import com.renmeria.smartassistant.mvp.ui.adapter.SelectTypeAdapter;
import com.renmeria.smartassistant.outsideremotelib.Device;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Extends BaseActivity without a type argument, so no presenter type is tied to this screen.
 */
public class AddRemoteSelectTypeActivityNew extends BaseActivity implements  View.OnClickListener {

    @BindView(R.id.title_middle_tv)
    public TextView titleMiddleTv;
    @BindView(R.id.rv_select_type)
    public RecyclerView mGridView;

    private SelectTypeAdapter adapter;
    /**
     * Device from the intent extra add_remote_with_device_msg_type; its deviceId and pid are
     * copied into every grid item.
     */
    private AWDevice device;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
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
        // Must come before initRecyc, whose item builder reads this device's fields.
        device = (AWDevice) getIntent().getSerializableExtra("add_remote_with_device_msg_type");
        initRecyc();
    }

    private void showDialog(String msg) {
        new AlertDialog.Builder(AddRemoteSelectTypeActivityNew.this, R.style.RoundAlertDialog)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @OnClick(R.id.title_left_ll)
    @Override
    public void onClick(View view) {
        // Only the bound back area reaches here; other ids fall through.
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
        GridLayoutManager llm_3 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mGridView.setLayoutManager(llm_3);
        adapter = new SelectTypeAdapter(initRecycData());
        mGridView.setAdapter(adapter);
        // Routes each grid tap to onItemClick with the tapped item.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Last method dialog shown; startNext closes it once the next screen is started.
     */
    private AlertDialog dialog;

    public void onItemClick(View itemView, int viewType, AddRemoteBean data, int position) {
        // Type id 0 opens the custom remote screen at once; all other ids show the add-method
        // dialog.
        if (data.getDb_device_id() == 0) {
            //自定义
            startNext(DiyActivity.class, data);
        } else {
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
                // Only type id 1 may use one-key pairing. For other ids a toast shows and the
                // dialog stays open.
                if (data.getDb_device_id() != 1) {
                    ToastUtill.showToast("暂不支持除空调外的一键匹配");
                } else {
                    startNext(AddRemoteSelectOneKeyPairActivity.class, data);
                }
            });
        }
    }

    private void startNext(Class clz, AddRemoteBean data) {
        Intent intent = new Intent(this, clz);
        // The next screen receives the chosen item under add_remote_with_device_msg_list.
        intent.putExtra("add_remote_with_device_msg_list", data);
        startActivity(intent);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Maps IPTV, DVD and 功放 to display names; unmatched or null names pass through unchanged.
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

    private List<AddRemoteBean> initRecycData() {
        List<Device> types = getAllDevice();
        List<AddRemoteBean> datas = new ArrayList<>();
        for (Device type : types) {
            AddRemoteBean addRemoteBean = new AddRemoteBean();
            // deviceId and pid come from the AWDevice, so each item points at the device this
            // screen was opened for.
            addRemoteBean.setDeviceID(device.deviceId);
            addRemoteBean.setPlaceID(device.pid);
            addRemoteBean.setTypeName(getName(type.getDevice_name()));
            addRemoteBean.setDb_device_id(type.getId());
            Integer imgResId = IconGlobal.AddRemoteTypeImageResMap.get(type.getId());
            // Items for types with no icon mapping keep AddRemoteBean's default image.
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
        List<Device> devices = new ArrayList<>();
        for (Integer id : IconGlobal.REMOTE_TYPE_MAP.keySet()) {
            Device device = new Device();
            device.setId(id);
            device.setDevice_name(IconGlobal.REMOTE_TYPE_MAP.get(id));
            // Each key of REMOTE_TYPE_MAP needs an entry in REMOTE_TYPE_MAP_UI_SORT, since its
            // value is unboxed here.
            device.setSort(IconGlobal.REMOTE_TYPE_MAP_UI_SORT.get(id).intValue());
            devices.add(device);
        }
        // Sorts ascending by sort value, so sorts 2, 5, 1 yield 1, 2, 5; ties stay in map order.
        Collections.sort(devices, (o1, o2) -> o1.getSort() - o2.getSort());
        return devices;
    }
}
