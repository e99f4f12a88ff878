/*
 * Lists the device types the user can add and sends each tap to the matching setup screen. getList
 * builds the seven entries locally from IconGlobal, and each entry's type decides the route. Types
 * 100, 101 and 2 open their screens at once. Other types first go through checkHasG1, which asks
 * the server for a device list and continues only if that list is not empty; otherwise it offers
 * to add a host. A camera-gated scan path opens A1SelectActivity with the scanned id. Rx
 * subscriptions are registered with RxBus under this activity and released in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.mvp.ui.adapter.AddDeviceAdapter;
import com.renmeria.smartassistant.mvp.ui.decoration.RecycleViewDivider;
import com.renmeria.smartassistant.mvp.ui.scan.CaptureActivity;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_device_type)
    RecyclerView rvDeviceType;
    private AddDeviceAdapter mAdapter;

    /**
     * Set in initData; the click handlers and callbacks use it to build intents, so they assume
     * initData has already run.
     */
    Context ctx;
    //参数 是否存在网关
    boolean hasG1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_device;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ctx = this;
        titleMiddleTv.setText("添加设备");
        showList();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    private void showList() {
        rvDeviceType.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider itemDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
        itemDivider.setDividerMode(0);
        rvDeviceType.addItemDecoration(itemDivider);
        mAdapter = new AddDeviceAdapter();
        // The adapter is filled before it is attached to the RecyclerView.
        getList();
        rvDeviceType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((View view, int viewType, AWDevice data, int position) -> {
            // Routing: 100 goes to A1SelectActivity, 101 to NetworkConfigGuideHostActivity and 2
            // to SmartSocketActivity, all directly. 0 goes to SmartSwitchActivity and any other
            // type to AddZigbeeSwitctOneActivity, both after the host check. Every route passes
            // the tapped AWDevice as the "AWDevice" extra.
            if (data.type == 100) {
                //爱耳仪加 A1
                startActivity(new Intent(ctx, A1SelectActivity.class).putExtra("AWDevice",data));

            } else if (data.type==101){
                //爱耳仪加 网关
                startActivity(new Intent(ctx, NetworkConfigGuideHostActivity.class).putExtra("AWDevice",data));
            }else {

                Class cls;

                //需要先判断网关
                if (data.type == 0) {
                    cls = SmartSwitchActivity.class;
                } else if (data.type == 2) {
                    //智能插座
                    startActivity(new Intent(ctx, SmartSocketActivity.class).putExtra("AWDevice", data));
                    // Returns early so the socket screen skips the host check below.
                    return;
                } else {
                    cls = AddZigbeeSwitctOneActivity.class;
                }
                Intent intent = new Intent(ctx, cls).putExtra("AWDevice", data);
                checkHasG1(intent);
            }
        });
    }

    private void checkHasG1(Intent intent) {
        // The loading indicator is hidden on every outcome: success, empty result and error.
        bsShowLoading();
        // The subscription is keyed to this activity, so the unSubscribe in onDestroy cancels a
        // request still in flight.
        RxBus.get().addSubscription(this, AWApi.getAPI().getDeviceList(new RequestBuilder("DevicePageV2").putPage().putData("pid", -1).putData("type", 3).build())
                .compose(RxBus.subOnMain())
                .subscribe(entity -> {
                    // Only an ok response with a non-empty list opens the target. A failed flag,
                    // missing data or an empty list all lead to the dialog instead.
                    if (entity.isOk() && entity.data != null && entity.data.list != null && entity.data.list.size() != 0) {
                        bsHideLoading();
                        startActivity(intent);
                    } else {
                        bsHideLoading();

                        MyDialog dialog = new MyDialog(ctx);
                        dialog.setTitle("无法添加设备");
                        dialog.setMessage("您还没有添加主机，请先添加主机后再尝试。");
                        dialog.setCancelOnclickListener("取消", () -> {
                                dialog.dismiss();
                        });
                        dialog.setSureOnclickListener("添加主机", () -> {
                            dialog.dismiss();
                            // Passes whatever entry sits at position 0 of the adapter, which is
                            // the first item built by getList.
                            startActivity(new Intent(ctx, NetworkConfigGuideHostActivity.class).putExtra("AWDevice", mAdapter.getInfos().get(0)));
                        });
                        dialog.show();

                    }
                }, throwable -> {
                    // Request errors only hide the loading indicator and go to RxGenericOnError;
                    // no dialog is shown.
                    bsHideLoading();
                    RxGenericOnError.onError(throwable);
                }));
    }

    private void getList() {
        List<AWDevice> datas = new ArrayList<>();
        // Indexes 0 to 6 each take their icon, name and type from IconGlobal using the same index,
        // so those type values drive the routing above.
        for (int i = 0; i < 7; i++) {
            AWDevice device = new AWDevice();
            device.setImg(IconGlobal.getDeviceIcon(i));
            device.deviceName = IconGlobal.getDeviceName(this, i);
            device.type = IconGlobal.getDeviceType(i);
            datas.add(device);
        }
        mAdapter.setDatas(datas);
    }

    @OnClick({R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_left_ll:
                finish();
        }
    }

    //扫码请求码
    private static final int SCANNER_REQUEST_CODE = 123;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered under this activity, including pending host checks
        // and permission requests.
        RxBus.get().unSubscribe(this);
    }

    //打开照相机
    public void openCamera() {

        RxPermissions rxPermissions = new RxPermissions(AddDeviceActivity.this);
        // When the permission is already granted, the scanner opens without a request.
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            //权限已经有了
            Intent intent = new Intent(ctx, CaptureActivity.class);
            startActivityForResult(intent, SCANNER_REQUEST_CODE);
        } else {
            RxBus.get().addSubscription(this, rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        // The request emits true only when the permission is granted; a denial
                        // shows a toast and does not open the scanner.
                        if (aBoolean) {
                            Intent intent = new Intent(ctx, CaptureActivity.class);
                            startActivityForResult(intent, SCANNER_REQUEST_CODE);
                        } else {
                           ToastUtill.showToast("获取权限失败！");
                        }
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry an Intent are handled; a null data Intent is ignored whatever
        // the request code.
        if (data != null) {
            switch (requestCode) {
                case SCANNER_REQUEST_CODE:
                    String scanRusult = data.getStringExtra("result");
                    Log.e(TAG, scanRusult);
                    if (!TextUtils.isEmpty(scanRusult)) {
                        // The scanner reports failure through this fixed text in "result", so it
                        // shows a toast instead of being treated as an id.
                        if ("二维码解析失败".equals(scanRusult)) {
                            ToastUtill.showToast(ctx,"没有找到设备id");
                        } else {
                            Intent intent = new Intent(ctx, A1SelectActivity.class);
                            // The scanned text is passed on unchanged as "device_id".
                            intent.putExtra("device_id", scanRusult);
                            startActivity(intent);
                        }

                    }
                    break;
            }
        }
    }
}
