/*
 * Shows the first step of adding a device. initData reads the add_device_type extra and picks an
 * image, a title and instruction text for one of five device types, and the Next button then
 * routes the same type to its next screen. For most types next() first requests runtime
 * permissions through PermissionUtils and starts the following activity only from the success
 * callback; the wired G1 type goes straight to ScanG1DeviceActivity. A scanner result that comes
 * back through onActivityResult is forwarded according to its request code. A separate path,
 * startMatch then checkDeviceState, listens for a wired G1 through G1EthernetUtil, looks up
 * whether the device already has an owner and opens BandRoomActivity.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.apmatchnet.G1EthernetUtil;
import com.renmeria.smartassistant.app.biz.XEDeviceBiz;
import com.renmeria.smartassistant.di.component.DaggerGetBackPSWComponent;
import com.renmeria.smartassistant.di.module.GetBackPSWModule;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.contract.GetBackPSWContract;
import com.renmeria.smartassistant.mvp.presenter.GetBackPSWPresenter;
import com.renmeria.smartassistant.mvp.ui.scan.CaptureActivity;
import com.renmeria.smartassistant.utils.PermissionUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * mPresenter supplies the mErrorHandler passed to each permission request, and checkDeviceState
 * checks it for null before navigating.
 */
public class ConnectTipsActivity extends BaseActivity<GetBackPSWPresenter> implements GetBackPSWContract.View {

    @BindView(R.id.iv_connect_icon)
    ImageView ivConnectIcon; //连接图标
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_connect_tips)
    TextView tvConnectTips; //连接提示语

    /**
     * Set to this activity in initData and used as the Context for intents built inside anonymous
     * callbacks; it is null until initData runs.
     */
    Context ctx;

    /**
     * Type codes compared against the add_device_type extra. Callers pass the raw strings, for
     * example NetworkConfigGuideHostActivity sends "2" for the wired G1 path, so these values
     * cannot change on their own.
     */
    public static final String ADD_DEVICE_G1_WIFI = "1"; //从wifi配网入口添加设备
    public static final String ADD_DEVICE_G1_LINE = "2"; //从网线配网入口添加设备
    public static final String ADD_DEVICE_A1_1 = "3"; //从A1添加
    public static final String ADD_DEVICE_A1_2 = "4"; //从A1添加
    public static final String ADD_DEVICE_S1 = "5"; //从S1添加
    /**
     * Read once in initData. A null or unknown value matches no branch, so the layout's default
     * text stays and Next does nothing.
     */
    private String addDeviceType;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to decide
     * where a scanned code is sent.
     */
    private static final int SCANNER_REQUEST_CODE_G1 = 0x007B;
    private static final int SCANNER_REQUEST_CODE_A1_1 = 0x01C8;
    /**
     * Created only by startMatch and null otherwise, which is why onDestroy checks it before
     * disconnecting.
     */
    private G1EthernetUtil g1EthernetUtil;
    /**
     * Set from the device-state lookup in checkDeviceState; when true, BandRoomActivity receives
     * the device_state extra.
     */
    private boolean isBand = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that wraps this view and injects the
        // presenter. If mPresenter stayed null, next() would throw when it reads
        // mPresenter.mErrorHandler.
        DaggerGetBackPSWComponent
                .builder()
                .appComponent(appComponent)
                .getBackPSWModule(new GetBackPSWModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_connect_tips;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with R.id.toolbar used as the title bar.
        mImmersionBar.
                statusBarDarkFont(true).
                titleBar(R.id.toolbar).
                init();
    }

    /**
     * The contract's view callbacks are empty, so presenter calls to show loading, show messages,
     * launch screens or close this one have no effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ctx = this;
        addDeviceType = getIntent().getStringExtra("add_device_type");
        String a1Name = getString(R.string.a1_name);
        // A1 set up by QR code: both %s placeholders are filled with the a1_name string resource,
        // so the tip names the device twice.
        if (ADD_DEVICE_A1_1.equals(addDeviceType)) {
            ivConnectIcon.setImageResource(R.drawable.a1_img_add_a1_1);
            tvConnectTips.setText(String.format("请先将%s连接电源，轻按复位键，指示灯红蓝（or红绿）快闪," +
                    "设备进入待引导联网状态，然后点击“下一步”，扫描%s底部的二维码添加设备。", a1Name, a1Name));
            titleMiddleTv.setText("添加设备1/3");
        } else if (ADD_DEVICE_A1_2.equals(addDeviceType)) {
            titleMiddleTv.setText("添加设备1/3");
            ivConnectIcon.setImageResource(R.drawable.a2_img_add_a1_1);
            tvConnectTips.setText(String.format("请先将%s连接电源，指示灯红蓝快闪，表示当前设备处于待引导联网状态，连续轻按复位键5次，指示灯红蓝同时亮，设备进入AP模式。",
                    a1Name));
        } else if (ADD_DEVICE_G1_WIFI.equals(addDeviceType)) {
            titleMiddleTv.setText("添加设备1/3");
            ivConnectIcon.setImageResource(R.drawable.g1_img_add_equipment_1);
            String g1ContentTip1 = "请先将超级主机G1连接电源，连续轻按复位键3下，WIFI指示灯蓝灯闪烁，设备进入AP模式。";
            tvConnectTips.setText(g1ContentTip1);

        } else if (ADD_DEVICE_G1_LINE.equals(addDeviceType)) {
            // The wired G1 shows a network configuration title instead of the step counter used by
            // the other types.
            titleMiddleTv.setText("网络配置");
            ivConnectIcon.setImageResource(R.drawable.g1_img_configuration);
            String g1ContentTip2 = "请先将超级主机G1连接电源，插入网线，观察NET指示灯是否常亮，再轻按复位键一次，设备进入待引导联网状态，点击“下一步”。";
            tvConnectTips.setText(g1ContentTip2);
        } else if (ADD_DEVICE_S1.equals(addDeviceType)) {
            titleMiddleTv.setText("添加设备1/3");
            ivConnectIcon.setImageResource(R.drawable.img_add_wifi_socket);
            String g1ContentTip1 = "请先将智能插座连接电源，电源指示灯白灯常亮，长按电源键五秒以上，指示灯白灯快闪，设备进入AP模式。";
            tvConnectTips.setText(g1ContentTip1);
        }
    }

    /**
     * Checks only the request code and a non-empty "result" extra. For example, a scan under
     * SCANNER_REQUEST_CODE_A1_1 that returns "ABC123" opens ConnectA1_1_DeviceActivity with
     * device_id "ABC123"; a null intent or an empty result does nothing, and this screen stays
     * open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            String scanRusult = data.getStringExtra("result");
            Log.e("scanRusult ", "scanRusult=" + scanRusult);
            if (!TextUtils.isEmpty(scanRusult)) {
                if (requestCode == SCANNER_REQUEST_CODE_G1) {
                    Intent intent = new Intent(ctx, BandRoomActivity.class);
                    intent.putExtra("device_id", scanRusult);
                    // G1 results go on as type "2", the same code used for the wired G1 elsewhere.
                    intent.putExtra("add_device_type", "2");
                    startActivity(intent);
                } else if (requestCode == SCANNER_REQUEST_CODE_A1_1) {
                    Intent intent = new Intent(ctx, ConnectA1_1_DeviceActivity.class);
                    intent.putExtra("device_id", scanRusult);
                    startActivity(intent);
                }
            }
        }
    }


    @OnClick({R.id.title_left_ll, R.id.connect_device_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.connect_device_next:
                next();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Ethernet listener if startMatch created one, so it does not outlive the
        // activity.
        if (g1EthernetUtil != null) {
            g1EthernetUtil.disConnected();
        }
    }

    /**
     * Dispatches on the same type codes as initData. In each permission-gated branch the next
     * screen is started only from the success callback, so nothing opens unless success is
     * reported.
     */
    private void next() {
        if (ADD_DEVICE_A1_1.equals(addDeviceType)) {
            // QR scanning asks for the camera plus storage and fine location; the scanner's result
            // returns to onActivityResult under SCANNER_REQUEST_CODE_A1_1.
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent intent = new Intent(ctx, CaptureActivity.class);
                    startActivityForResult(intent, SCANNER_REQUEST_CODE_A1_1);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.CAMERA, Manifest
                    .permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ADD_DEVICE_A1_2.equals(addDeviceType)) {
            // This branch asks only for fine location, then opens the shared guide screen with the
            // type code sent again as a literal string, here "4".
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    //跳转至配网引导页面
                    Intent intent = new Intent(ctx, NetworkConfigGuideA1Activity.class);
                    intent.putExtra("add_device_type", "4");
                    startActivity(intent);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION);
        } else if (ADD_DEVICE_G1_WIFI.equals(addDeviceType)) {
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    //跳转至配网引导页面
                    Intent intent = new Intent(ctx, NetworkConfigGuideA1Activity.class);
                    intent.putExtra("add_device_type", "1");
                    startActivity(intent);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION);

        } else if (ADD_DEVICE_G1_LINE.equals(addDeviceType)) {
            // The wired G1 needs no permissions and goes straight to UDP discovery;
            // ScanG1DeviceActivity finishes this activity itself once a device is found.
            startActivity(new Intent(this, ScanG1DeviceActivity.class));
        } else if (ADD_DEVICE_S1.equals(addDeviceType)) {
            PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestPermissionSuccess() {
                    //跳转至配网引导页面
                    Intent intent = new Intent(ctx, NetworkConfigGuideA1Activity.class);
                    intent.putExtra("add_device_type", "5");
                    startActivity(intent);
                }
            }, new PermissionUtils.Permission(this), mPresenter.mErrorHandler, Manifest.permission.ACCESS_FINE_LOCATION);

        }
    }

    //开始配网
    private void startMatch() {
        ToastUtill.showToast("请按超级主机的配网按钮");
        // On success the util is disconnected before the owner lookup so it stops listening.
        // Failures are toasted through runOnUiThread because the callback may arrive off the main
        // thread.
        g1EthernetUtil = new G1EthernetUtil(new G1EthernetUtil.G1EthernetUtilListerner() {
            @Override
            public void onSuccess(String deviceId) {
                g1EthernetUtil.disConnected();
                checkDeviceState(deviceId);
            }

            @Override
            public void onFail(Exception e) {
                runOnUiThread(() -> {
                    ToastUtill.showToast("配网失败");
                });
            }
        });
        // The field is assigned before listening starts, so onSuccess can safely refer to
        // g1EthernetUtil.
        g1EthernetUtil.startListener();
    }

    //检查设备状态
    private void checkDeviceState(String deviceId) {
        // Whenever mPresenter is non-null, both outcomes open BandRoomActivity with type "2" and
        // finish this screen; the lookup only decides whether the device_state extra is added.
        XEDeviceBiz.getXEDeviceState(this, deviceId, new RxJavaObserver<WrapperRspEntity<TotalBean>>() {

            @Override
            public void onNext(WrapperRspEntity<TotalBean> wrapperRspEntity) {
                if (mPresenter != null) {
                    TotalBean bean = wrapperRspEntity.getData();
                    if (bean != null) {
                        // For example, pid "u1" sets isBand to true and adds device_state BANDING.
                        // A null data body leaves isBand at its previous value, which starts as
                        // false.
                        isBand = !TextUtils.isEmpty(bean.getPid()); // 如果有主人id说明被绑过
                    }
                    Intent intent = new Intent(ConnectTipsActivity.this, BandRoomActivity.class);
                    intent.putExtra("device_id", deviceId);
                    intent.putExtra("add_device_type", "2");
                    if (isBand) {
                        intent.putExtra("device_state", "BANDING");
                    }
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup still goes on to BandRoomActivity, but without device_state, so
                // no bound state is passed.
                if (mPresenter != null) {
                    Intent intent = new Intent(ConnectTipsActivity.this, BandRoomActivity.class);
                    intent.putExtra("device_id", deviceId);
                    intent.putExtra("add_device_type", "2");
                    startActivity(intent);
                    finish();
                }
            }

        });
    }

}
