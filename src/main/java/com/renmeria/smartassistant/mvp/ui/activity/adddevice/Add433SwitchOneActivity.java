/*
 * Runs the first step of adding sub-devices through hubs. On start it loads the hub list, asks
 * each hub with status 1 to enter network mode, and posts that hub's id under the scan_sub_device
 * tag, while a 30 second countdown runs on screen. Scan results arrive as Networking events.
 * Matches of the expected sub-device type take the hubs out of network mode and open the second
 * step with those matches. The countdown ending, a failed load or no usable hub opens the same
 * dialog, whose button closes the screen, and hubs in devices are also told to quit network mode
 * in onDestroy.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntityTest;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lordario.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class Add433SwitchOneActivity extends BaseActivity {

    ArrayList<AWSubDevices> list = new ArrayList<>();
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    MyDialog dialog;
    /**
     * Sub-device type to match in scan results, taken from the AWDevice extra; without that extra
     * it stays 0, so only sub-devices of type 0 pass the filter.
     */
    int devType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_433switch_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleMiddleTv.setText("添加设备1/2");

        AWDevice device = (AWDevice) getIntent().getSerializableExtra("AWDevice");
        if (device != null) devType = device.type;

        // intervalRange emits 1 through 30, the first at once and then one per second, so the
        // label goes 29s, 28s down to 0s. The value 30 arrives about 29 seconds in and opens the
        // timeout dialog.
        RxBus.get().addSubscription(this,
                Observable.intervalRange(1, 30, 0, 1, TimeUnit.SECONDS)
                        .compose(RxBus.subOnMain())
                        .subscribe(aLong -> {
                            // The subtraction runs before the string join, so aLong 5 shows "25s".
                            tvTime.setText(30 - aLong + "s");

                            if (aLong == 30) {
                                timeoutDialog("添加设备失败，请检查设备是否连接正常！");
                            }
                        }));
        setNetworkState();
    }

    private void addDisposable(Disposable d) {
        RxBus.get().addSubscription(this, d);
    }

    //退出该界面时请求停止网络模式
    public void onStopConfigSubdevice() {

        // devices stays null until the hub list reply arrives, so a call before then sends
        // nothing. The quit requests are not stored as disposables and their results are ignored.
        if (devices != null && devices.size() > 0) {

            for (AWDevice d : devices) {
                AWApi.getAPI().universalApi(new RequestBuilder("QuitNetworkModeV2")
                        .putData("deviceId", d.deviceId)
                        .build())
                        .compose(RxBus.subOnIO())
                        .subscribe();
            }
        }
    }

    @Subscriber(tag = "Networking")
    private void getSubDevices(WrapperRspEntityTest data) {
        if (data != null) {
            // A null event or an empty data list is ignored, so the countdown keeps running until
            // a matching device arrives.
            if (data.getData() != null && data.getData().size() != 0) {

                SLog.w("收到%d个子设备", data.getData().size());
                ArrayList<AWSubDevices> list = new ArrayList<>();
                for (int i = 0; i < data.data.size(); i++) {
                    AWSubDevices d = data.data.get(i);

                    //通过类型Id过滤子设备
                    if (d.subDevType == devType) {
                        SLog.i("扫描到 第 %d 个子设备 ：" + d.toString(), i);
                        // Duplicates within one event are skipped through the list's contains
                        // check, which relies on how AWSubDevices defines equality.
                        if (!list.contains(d)) {
                            list.add(d);
                        }
                    }
                }
                // If no entry in this event matched devType, nothing happens and the screen waits
                // for the next event or the timeout.
                if (!list.isEmpty()) {

                    // Hubs leave network mode before the next screen opens; finish then closes
                    // this screen, and its onDestroy sends the quit requests a second time.
                    onStopConfigSubdevice();

                    //扫描完成吧数据带到下一个界面做绑定
                    startActivity(new Intent(this, Add433SwitchTwoActivity.class)
                            .putExtra("subdevices", list));
                    finish();
                }
            }
        }
    }

    private ArrayList<AWDevice> devices;

    //让超级主机进入配网模式
    private void setNetworkState() {

        RequestBody body = new RequestBuilder("DevicePageV2")
                .putPage()
                .putData("pid", -1)
                .putData("type", 3)
                .build();

        // Asks for type 3 devices under pid -1. A reply that is not ok maps to an empty list and
        // so ends in the no-hub dialog; only a thrown error reaches the second handler.
        Disposable d = AWApi.getAPI().getDeviceList(body)
                .compose(RxBus.subOnMain())
                .map(entity ->
                        entity.isOk() ? (ArrayList<AWDevice>) entity.data.list : new ArrayList<AWDevice>()
                ).subscribe(awDevices -> {
                    // Rebuilt on each reply, so devices holds only hubs that were asked to enter
                    // network mode.
                    devices = new ArrayList<>();
                    for (AWDevice device : awDevices) {

                        // Only devices whose status is 1 are put into network mode. Others are
                        // skipped.
                        if (device.status == 1){

                            devices.add(device);

                            addDisposable(
                                    AWApi.getAPI().universalApi(new RequestBuilder("GoNetworkModeV2")
                                            .putData("deviceId", device.deviceId)
                                            .build())
                                            .compose(RxBus.subOnMain())
                                            .subscribe(rsp -> {

                                                if (rsp.isOk()) {
                                                    // On an ok reply the hub id is posted under
                                                    // scan_sub_device; a reply that is not ok only shows
                                                    // the server message, and the countdown goes on.
                                                    EventBus.getDefault().post(device.deviceId, "scan_sub_device");
                                                } else
                                                    ToastUtill.showToast(rsp.getMsg());
                                            }, throwable -> {
                                                SLog.e(throwable.toString());
                                                ToastUtill.showToast("超级主机开始配网异常，无法添加子设备");
                                            })
                            );
                        }
                    }

                    // No hub at status 1 in the list ends the flow with a dialog.
                    if (devices.isEmpty()){
                        timeoutDialog("无法搜索到附近的设备，请检查设备是否复位并检查超级主机G1是否在线");
                    }

                }, throwable -> {
                    SLog.e(throwable.toString());
                    timeoutDialog("添加设备失败，请检查设备是否连接正常！");
                });
        addDisposable(d);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    /**
     * Reuses one dialog: when it already exists only the message changes, so the latest call's
     * text wins, and show is skipped if it is already visible. The confirm button both dismisses
     * the dialog and finishes the screen, and outside taps are ignored.
     */
    private void timeoutDialog(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        } else {
            dialog = new MyDialog(Add433SwitchOneActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("提示");
            dialog.setMessage(message);
            dialog.setCancelOnclickListener("", null);
            dialog.setSureOnclickListener("知道了", () -> {
                dialog.dismiss();
                finish();
            });
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hubs get quit requests however the screen closes, including by back, the timeout dialog
        // or a successful scan.
        onStopConfigSubdevice();
        RxBus.get().unSubscribe(this);
    }

    @OnClick({R.id.title_left_ll, R.id.rl_down_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.rl_down_time:
                // Opens the second step without any subdevices extra, unlike the path from
                // getSubDevices.
                startActivity(new Intent(this, Add433SwitchTwoActivity.class));
                break;
        }
    }
}
