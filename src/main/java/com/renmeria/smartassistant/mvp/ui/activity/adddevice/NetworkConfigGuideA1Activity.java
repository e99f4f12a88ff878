/*
 * Runs the second step of adding a device over the device's own hotspot. The user fills in the
 * home network name and password, joins the hotspot and taps next. next() checks the input and the
 * gateway address, then startMatch() hands the credentials to ApMatchUtil on a background thread.
 * Its callbacks either show the failure panel or look up the device's owner and open
 * BandRoomActivity. The unableBack flag blocks both the title back area and the hardware back key
 * from when matching starts until it fails or hands off, and the form, progress and failure panels
 * are swapped by visibility within this one activity.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renmeria.netlib.retrofit.RxJavaObserver;
import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.apmatchnet.ApMatchUtil;
import com.renmeria.smartassistant.apmatchnet.bean.DeviceMatchBean;
import com.renmeria.smartassistant.app.biz.XEDeviceBiz;
import com.renmeria.smartassistant.di.module.entity.TotalBean;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;
import com.renmeria.smartassistant.mvp.ui.adapter.WifiListAdapter;
import com.renmeria.smartassistant.utils.ETSave;
import com.renmeria.smartassistant.utils.StringUtils;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.renmeria.smartassistant.utils.UIUtils;
import com.renmeria.smartassistant.utils.WifiUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;

import java.util.List;

/**
 * AP 模式配网（A1 第二代 "4"、G1 WiFi "1"、WiFi 智能插座 "5"，由 ConnectTipsActivity 的 add_device_type 传入）。
 * 第一步：选择/输入家庭 WiFi 名称和密码（同 ConnectA1_1_DeviceActivity，按 SSID 记住密码）；
 * 第二步：手机连接设备发出的热点，点“下一步”后用 ApMatchUtil 经 TCP 把 WiFi 信息发给设备，拿到设备 id，
 * 再轮询 GetDeviceStatus 直到设备在线；成功后进入 BandRoomActivity 绑定房间。
 */
public class NetworkConfigGuideA1Activity extends BaseActivity {
    private static final String TAG = NetworkConfigGuideA1Activity.class.getSimpleName();
    /**
     * ApMatchUtil 的总超时（毫秒），也限制等待设备上线的时间
     */
    private static final int TIMEOUT = 60 * 1000;

    /**
     * Views are found by id in initData() rather than bound by a generated binder, so these fields
     * are null before that call.
     */
    TextView titleMiddleTv;
    EditText editSsid;
    EditText editPassword;
    CheckBox checkShowPass;
    RecyclerView rvWifiList;
    TextView apTips;
    ScrollView svForm;
    LinearLayout llProgress;
    LinearLayout llFail;
    TextView tvState;

    /**
     * Read from the intent extra; it chooses the device name used in the texts and is forwarded to
     * BandRoomActivity.
     */
    private String addDeviceType;
    private WifiListAdapter wifiListAdapter;
    /**
     * At most one session at a time: startMatch() disconnects the previous one before replacing
     * it, and onDestroy() disconnects the last.
     */
    private ApMatchUtil apMatchUtil;
    /**
     * 配网进行中，返回键无效
     */
    private boolean unableBack = false;

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_network_config_guide_a1;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // Lets the layout adjust when the soft keyboard opens over the form fields.
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // May be null if the caller left it out; getDeviceName() then falls back to its default
        // name.
        addDeviceType = getIntent().getStringExtra("add_device_type");

        titleMiddleTv = findViewById(R.id.title_middle_tv);
        editSsid = findViewById(R.id.et_guide_ssid);
        editPassword = findViewById(R.id.et_guide_password);
        checkShowPass = findViewById(R.id.cb_guide_show_pass);
        rvWifiList = findViewById(R.id.rv_guide_wifi_list);
        apTips = findViewById(R.id.tv_guide_ap_tips);
        svForm = findViewById(R.id.sv_guide_form);
        llProgress = findViewById(R.id.ll_guide_progress);
        llFail = findViewById(R.id.ll_guide_fail);
        tvState = findViewById(R.id.tv_guide_state);

        // All six clickable views share onViewClicked, which switches on the view id.
        View.OnClickListener clickListener = this::onViewClicked;
        findViewById(R.id.title_left_ll).setOnClickListener(clickListener);
        findViewById(R.id.tv_guide_select_wifi).setOnClickListener(clickListener);
        findViewById(R.id.tv_guide_to_wifi_settings).setOnClickListener(clickListener);
        findViewById(R.id.tv_guide_next).setOnClickListener(clickListener);
        findViewById(R.id.tv_guide_retry).setOnClickListener(clickListener);
        findViewById(R.id.tv_guide_cancel).setOnClickListener(clickListener);

        titleMiddleTv.setText("添加设备2/3");
        apTips.setText(String.format("第二步：打开手机WLAN设置，连接%s发出的热点（无需密码），连接成功后返回本页面，点击“下一步”开始配网。", getDeviceName()));

        checkShowPass.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the password after the display mode changes.
            Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
        });

        wifiListAdapter = new WifiListAdapter();
        rvWifiList.setLayoutManager(new LinearLayoutManager(this));
        rvWifiList.setAdapter(wifiListAdapter);
        wifiListAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener<ScanResult>() {
            @Override
            public void onItemClick(View view, int viewType, ScanResult data, int position) {
                rvWifiList.setVisibility(View.GONE);
                // Frequencies are in MHz, so any network above 5000 (for example 5180) is a 5 GHz
                // one, while a 2.4 GHz network such as 2437 passes silently. The user is warned,
                // but the SSID is still filled in.
                if (data.frequency > 5000) {
                    ToastUtill.showToast(NetworkConfigGuideA1Activity.this, getString(R.string.error_wifi_freq));
                }
                setSsid(data.SSID);
            }
        });

        // 默认填入手机当前连接的 WiFi
        String current = getCurrentSsid();
        // Nothing is filled in when no network is connected, because getCurrentSsid() then returns
        // an empty string. A 5 GHz current network only triggers a warning.
        if (!TextUtils.isEmpty(current)) {
            if (WifiUtil.is5GWifi(this)) {
                ToastUtill.showToast(this, getString(R.string.error_wifi_freq));
            }
            setSsid(current);
        }
    }

    private String getDeviceName() {
        // equals is called on the constant, so a null type falls through to the default G1 name.
        if (ConnectTipsActivity.ADD_DEVICE_A1_2.equals(addDeviceType)) {
            return getString(R.string.a1_name);
        } else if (ConnectTipsActivity.ADD_DEVICE_S1.equals(addDeviceType)) {
            return "智能插座";
        }
        return "超级主机G1";
    }

    private String getCurrentSsid() {
        String ssid = WifiUtil.getCurrentWifi(this);
        // 未连接 WiFi 时系统返回 "<unknown ssid>"
        if (TextUtils.isEmpty(ssid) || ssid.contains("unknown ssid")) {
            // Callers treat the empty string as no connected network.
            return "";
        }
        return ssid;
    }

    /**
     * 填入 SSID；与上次配网成功的 SSID 相同时带出保存的密码
     */
    private void setSsid(String ssid) {
        // ssid must be non-null, because its length is read on the next line.
        editSsid.setText(ssid);
        editSsid.setSelection(ssid.length());
        String savedSsid = ETSave.getInstance(this).get(ConnectA1_1_DeviceActivity.SSID_SP_KEY);
        // Only an exact match with the last successfully used SSID restores its password; a null
        // saved value never matches.
        if (ssid.equals(savedSsid)) {
            editPassword.setText(ETSave.getInstance(this).get(ConnectA1_1_DeviceActivity.SSID_SP_PASSWORD));
            Selection.setSelection(editPassword.getText(), editPassword.getText().toString().length());
        } else {
            // Clearing the field stops a password typed for another network from being sent with
            // this one.
            editPassword.setText("");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                // While a match is running, the back area only shows a hint; onKeyDown applies the
                // same rule to the back key.
                if (unableBack) {
                    ToastUtill.showToast(this, "正在配网，请稍候");
                } else {
                    finish();
                }
                break;
            case R.id.tv_guide_select_wifi:
                showWifiList();
                break;
            case R.id.tv_guide_to_wifi_settings:
                // Opens the system WiFi settings so the user can join the device's hotspot and
                // then return here.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.tv_guide_next:
                next();
                break;
            case R.id.tv_guide_retry:
                // 回到输入页面，重新连接热点后再试
                llProgress.setVisibility(View.GONE);
                // llFail is left as it is; startMatch() hides it again before the next attempt.
                svForm.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_guide_cancel:
                // Also closes the tips screen, so the whole add flow is left, not just this step.
                ActivityCollector.finishActivity(ConnectTipsActivity.class);
                finish();
                break;
        }
    }

    private void showWifiList() {
        // Tapping select again hides an open list, so the same control toggles the list.
        if (rvWifiList.getVisibility() == View.VISIBLE) {
            rvWifiList.setVisibility(View.GONE);
            return;
        }
        List<ScanResult> list = WifiUtil.getAllWifi(this);
        if (list == null || list.isEmpty()) {
            ToastUtill.showToast(this, "未搜索到WiFi，请手动输入WiFi名称");
            return;
        }
        // The typed SSID is passed to the adapter along with the scan results.
        wifiListAdapter.setDatas(list, editSsid.getText().toString().trim());
        rvWifiList.setVisibility(View.VISIBLE);
    }

    private void next() {
        // Both values are trimmed, so spaces around the password are not sent.
        final String ssid = editSsid.getText().toString().trim();
        final String password = editPassword.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtill.showToast(this, "请输入WiFi名称");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtill.showToast(this, "密码不能为空");
            return;
        }
        // A Chinese SSID only triggers a warning; matching still goes ahead.
        if (StringUtils.isContainChinese(ssid)) {
            ToastUtill.showToast(this, getString(R.string.error_wifi_zn));
        }
        UIUtils.hideKeybroad(this, editPassword);
        // 连上设备热点后，网关就是设备的地址
        String apHost = System.getProperty("smartassistant.ap.host", "192.168.4.1");
        // Stays null if the lookup throws, which makes the comparison below fail and shows the
        // dialog. The expected host on the line above can be overridden with the
        // smartassistant.ap.host system property.
        String gateway = null;
        try {
            gateway = WifiUtil.getGateWayIp(this);
        } catch (NullPointerException e) {
            // WiFi 关闭时系统没有 DHCP 信息
            Log.e(TAG, "getGateWayIp: " + e);
        }
        // A match means the phone's gateway is the device. Otherwise the dialog lets the user
        // continue anyway or open the WiFi settings.
        if (apHost.equals(gateway)) {
            startMatch(ssid, password);
        } else {
            new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                    .setTitle("温馨提示")
                    .setMessage(String.format("未检测到%s的热点，请先在手机WLAN设置中连接设备热点。", getDeviceName()))
                    .setNeutralButton("继续配网", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startMatch(ssid, password);
                        }
                    })
                    .setNegativeButton("去连接", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * 在子线程中与设备通信（ApMatchUtil 为阻塞读写），结果在主线程回调
     */
    private void startMatch(final String ssid, final String password) {
        // Switches to the progress panel and hides any earlier failure before the session starts.
        svForm.setVisibility(View.GONE);
        llProgress.setVisibility(View.VISIBLE);
        llFail.setVisibility(View.GONE);
        tvState.setText("正在配网，请勿退出");
        // Set before the thread starts, so back is blocked for the whole session; it is cleared in
        // onFail or in toBandRoom().
        unableBack = true;
        // A session left from a previous attempt is disconnected so that two connections are not
        // open at once.
        if (apMatchUtil != null) {
            apMatchUtil.disConnect();
        }
        apMatchUtil = new ApMatchUtil(new ApMatchUtil.ApMatchListener() {
            @Override
            public void onSuccessful(DeviceMatchBean deviceMatchBean) {
                // Callbacks can arrive after the user has left, so they stop here rather than
                // touch a finishing activity.
                if (isFinishing()) {
                    return;
                }
                Log.e(TAG, "配网成功：" + deviceMatchBean);
                // 保存wifi名称和密码
                ETSave.getInstance(NetworkConfigGuideA1Activity.this).put(ConnectA1_1_DeviceActivity.SSID_SP_KEY, ssid);
                // Credentials are stored only after a successful match, so setSsid() prefills a
                // password that has already worked once.
                ETSave.getInstance(NetworkConfigGuideA1Activity.this).put(ConnectA1_1_DeviceActivity.SSID_SP_PASSWORD, password);
                tvState.setText("配网成功，正在获取设备信息");
                // unableBack stays true until toBandRoom() ends the flow.
                checkDeviceState(deviceMatchBean.id);
            }

            @Override
            public void onFail(Exception e) {
                if (isFinishing()) {
                    return;
                }
                Log.e(TAG, "配网失败：" + e);
                // Back is allowed again so the user can retry or leave.
                unableBack = false;
                tvState.setText(String.format("%s联网失败，请检查WiFi密码是否输入正确，并确认手机已连接设备热点后重试。", getDeviceName()));
                llFail.setVisibility(View.VISIBLE);
            }
        });
        // A local copy pins this session's instance for the thread, even if a later attempt
        // replaces the field.
        final ApMatchUtil util = apMatchUtil;
        // Passes TIMEOUT, 60 * 1000 = 60000 ms, as the session limit.
        new Thread(() -> util.match(ssid, password, TIMEOUT)).start();
    }

    /**
     * 查询设备是否已有主人（pid 非空则为更换房间），然后进入绑定房间页面
     */
    private void checkDeviceState(final String deviceId) {
        // Called only after a successful match; both outcomes of the lookup continue to
        // BandRoomActivity.
        XEDeviceBiz.getXEDeviceState(this, deviceId, new RxJavaObserver<WrapperRspEntity<TotalBean>>() {
            @Override
            public void onNext(WrapperRspEntity<TotalBean> rsp) {
                TotalBean bean = rsp.getData();
                // The device counts as bound only when data is present and pid is non-empty; a
                // missing body or an empty pid counts as a new device.
                toBandRoom(deviceId, bean != null && !TextUtils.isEmpty(bean.getPid()));
            }

            @Override
            public void onError(Throwable e) {
                // A failed lookup is treated as an unbound device rather than stopping the flow.
                toBandRoom(deviceId, false);
            }
        });
    }

    private void toBandRoom(String deviceId, boolean isBand) {
        // Cleared before the finishing check, so the flag is reset even when the method returns
        // early.
        unableBack = false;
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, BandRoomActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("add_device_type", addDeviceType);
        // Without this extra, BandRoomActivity receives no device_state at all.
        if (isBand) {
            // 已绑定过的设备进入更换房间
            intent.putExtra("device_state", "BANDING");
        }
        startActivity(intent);
        // The earlier screens of the flow are closed, so back from BandRoomActivity does not
        // return into them.
        ActivityCollector.finishActivity(A1SelectActivity.class);
        ActivityCollector.finishActivity(ConnectTipsActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while matching, so the activity is not closed mid-session.
        if (keyCode == KeyEvent.KEYCODE_BACK && unableBack) {
            ToastUtill.showToast(this, "正在配网，请稍候");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any running session when the screen is destroyed; callbacks that still arrive check
        // isFinishing() first.
        if (apMatchUtil != null) {
            apMatchUtil.disConnect();
        }
    }
}
