/*
 * Runs the search step of adding sub-devices. It puts each online gateway into network mode,
 * collects the sub-devices the gateways report, and sends the user's picks to the server. initData
 * reads the device and the 433 flag from the intent, fills the title and list, then starts a
 * gateway poll every 30 seconds and a one-shot 60-second check. Found sub-devices arrive through
 * the "Networking" event and build up in datas, which the adapter shows. onStop stops the poll and
 * takes the gateways out of network mode, and onStart starts the poll again.
 */
package com.renmeria.smartassistant.mvp.ui.activity.adddevice;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.awbean.AWPageWapper;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.di.module.entity.WrapperRspEntityTest;
import com.renmeria.smartassistant.mvp.ui.activity.MainActivity;
import com.renmeria.smartassistant.mvp.ui.adapter.SubDeviceAdapter;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.ToastUtill;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.lordario.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：搜索设备界面
 * 逻辑：
 * 2.轮询网关设备，获取子设备列表
 * 3. 显示列表让用户选择是否添加该设备
 */

public class AddZigbeeSwitchTwoActivity extends BaseActivity {


    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.rv_device_type)
    RecyclerView rvDeviceType;
    @BindView(R.id.iv_animation_view)
    ImageView ivAnimationView;

    /**
     * Sub-devices found so far, kept across events without repeats. The 60-second check treats an
     * empty list as a failed search.
     */
    private List<AWSubDevices> datas = new ArrayList<>();
    private SubDeviceAdapter mAdapter;
    private boolean is433Device;
    /**
     * Device passed in under the "AWDevice" extra. Its type picks the title and decides which
     * reported sub-devices are kept.
     */
    private AWDevice deviceInfo;
    private int type;
    MyDialog dialog;
    /**
     * Gateways with status 1 from the latest poll, replaced on each poll. onStopConfigSubdevice
     * sends quit requests to exactly these.
     */
    private ArrayList<AWDevice> devices;
    /**
     * Handle of the running poll. Null means no poll runs, and onStart uses that to decide whether
     * to start one.
     */
    private Disposable pollDisposable;

    /**
     * Registers d with RxBus under this activity, so the unSubscribe in onDestroy disposes it with
     * the rest.
     */
    private void addDisposable(Disposable d) {
        RxBus.get().addSubscription(this, d);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_zigbee_switch_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Glide.with(this).load(Uri.parse("file:///android_asset/find_switch.gif")).into(ivAnimationView);
        // The intent must carry an AWDevice under "AWDevice", as AddZigbeeSwitctOneActivity sends,
        // because its type is read right away.
        deviceInfo = (AWDevice) getIntent().getSerializableExtra("AWDevice");
        is433Device = getIntent().getBooleanExtra("is433Device", false);
        type = deviceInfo.type;

        String name = getDefultSubDevName(type);
        titleMiddleTv.setText(name);
        showList();
        setNetworkState();
        timeoutTips();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts polling only after onStop has cleared the handle, so a poll still running, such
        // as the one initData started, isn't doubled.
        if (pollDisposable == null) {
            setNetworkState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the poll also stops new GoNetworkModeV2 calls. The gateways found so far are
        // then told to leave network mode.
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        onStopConfigSubdevice();
    }

    private String getDefultSubDevName(int type) {
        String string;
        // Types outside 1–5, type 0 included, fall back to the switch label. For example, type 4
        // gives the curtain string.
        switch (type) {
            case 1:
                string = getString(R.string.subdev_type_switch);
                break;
            case 2:
                string = getString(R.string.subdev_type_socket);
                break;
            case 3:
                string = "门磁传感器";
                break;
            case 4:
                string = getString(R.string.subdev_type_curtain);
                break;
            case 5://红外传感器
                string = "红外传感器";
                break;
            default:
                string = getString(R.string.subdev_type_switch);
                break;
        }
        return string;
    }

    /**
     * 计时60秒
     */
    private void timeoutTips() {
        //计时60秒后检查是否搜索到子设备
        addDisposable(Observable.just("")
                .delay(60, TimeUnit.SECONDS)
                .compose(RxBus.subOnMain())
                .subscribe(s -> {
                    // This check runs once, 60 s after the screen opens. If no matching sub-device
                    // has arrived by then, the gateways leave network mode and the user is told to
                    // retry. If any sub-device was found earlier, no prompt appears.
                    if (datas == null || datas.isEmpty()) {//如果数据为空，提示用户重新配置
                        onStopConfigSubdevice();
                        timeoutDialog();
                    }
                }));
    }


    /**
     * Shows the failure prompt, whose only action dismisses it and closes the screen. The dialog
     * is kept in a field so the poll can skip showing a second one and onDestroy can dismiss it.
     */
    private void timeoutDialog() {
        dialog = new MyDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("提示");
        dialog.setMessage("无法搜索到附近的设备，请检查设备是否复位并检查超级主机G1是否在线");
        dialog.setCancelOnclickListener("", null);
        dialog.setSureOnclickListener("知道了", () -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Polls the gateway list (type 3, pid -1) with a 1-second first delay and 30 seconds after
     * that, so ticks fire at 1 s, 31 s, 61 s and so on. The request body is built once and reused
     * on each tick.
     */
    private void setNetworkState() {
        //绑定数据回调
        RxBus.get().send(new AWEvent.BindDevToServer());
        //获取超级主机列表的请求
        RequestBody body = new RequestBuilder("DevicePageV2")
                .putPage()
                .putData("pid", -1)
                .putData("type", 3)
                .build();
        //每30秒发送一次请求
        addDisposable(pollDisposable = Observable.interval(1, 30, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    // Each tick fetches anew. A response that is not ok maps to an empty list, so
                    // it is handled like finding no online gateway.
                    Disposable d = AWApi.getAPI().getDeviceList(body)
                            .compose(RxBus.subOnMain())
                            .map(entity -> entity.isOk() ? ((AWPageWapper<AWDevice>) entity.data).list : new ArrayList<AWDevice>())
                            .subscribe(awDevices -> {
                                // A fresh list per response, so gateways that have gone offline
                                // drop out of what onStopConfigSubdevice later releases.
                                devices = new ArrayList<>();
                                for (AWDevice device : awDevices) {
                                    SLog.i(device.toString());
                                    // Only gateways with status 1 are put into network mode. Each
                                    // success is posted on EventBus under "scan_sub_device" with
                                    // that gateway's deviceId.
                                    if (device.status == 1) {
                                        devices.add(device);
                                        addDisposable(AWApi.getAPI().universalApi(new RequestBuilder("GoNetworkModeV2")
                                                .putData("deviceId", device.deviceId)
                                                .build())
                                                .compose(RxBus.subOnMain())
                                                .subscribe(rsp -> {
                                                    if (rsp.isOk()) {
                                                        EventBus.getDefault().post(device.deviceId, "scan_sub_device");
                                                    } else {
                                                        ToastUtill.showToast(rsp.getMsg());
                                                    }
                                                }, throwable -> {
                                                    SLog.e(throwable.toString());
                                                    ToastUtill.showToast("超级主机开始配网异常，无法添加子设备");
                                                }));
                                    }
                                }
                                // With no online gateway the search can't work, so the prompt
                                // shows now rather than at 60 s. The isShowing check keeps a later
                                // tick from stacking a second dialog.
                                if (devices.isEmpty() && (dialog == null || !dialog.isShowing())) {
                                    timeoutDialog();
                                }
                            });
                    addDisposable(d);
                }));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.include).init();
    }

    @Subscriber(tag = "Networking")
    private void getSubDevices(WrapperRspEntityTest data) {

        // Scan results are posted under the "Networking" tag, and null or empty results leave the
        // list and adapter unchanged.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            return;
        }
        SLog.w("搜索到子设备的个数为： " + data.getData().size());
        for (int i = 0; i < data.data.size(); i++) {
            AWSubDevices d = data.data.get(i);
            // List.contains relies on AWSubDevices.equals to skip repeats across events.
            // subDevType must also equal the type being added, so, for example, a socket reported
            // while adding a switch is ignored.
            if (!datas.contains(d) && d.subDevType == deviceInfo.type) {
                datas.add(d);
                SLog.i("扫描到子设备：" + d.toString());
            }
        }
        // Hands the whole accumulated list to the adapter after every event that passes the empty
        // check.
        mAdapter.setDatas(datas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every Rx chain registered through addDisposable, including the 60-second check
        // and any poll not yet stopped.
        RxBus.get().unSubscribe(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void showList() {

        rvDeviceType.setLayoutManager(new LinearLayoutManager(this));
        rvDeviceType.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new SubDeviceAdapter(is433Device);
        rvDeviceType.setAdapter(mAdapter);
    }

    /**
     * Sends only the rows selected in the adapter, in one AddSubDeviceV2 request. The loading
     * indicator is hidden on every path: empty selection, response or error.
     */
    public void addSubdevice() {

        bsShowLoading();
        ArrayList<AWSubDevices> finalData = mAdapter.getSelectItem();
        if (finalData.isEmpty()) {
            ToastUtill.showToast("无子设备数据");
            bsHideLoading();
        } else {
            RequestBody body = new RequestBuilder("AddSubDeviceV2")
                    .putData("subDevices", finalData)
                    .build();
            addDisposable(AWApi.getAPI().getSubDevList(body)
                    .compose(RxBus.subOnMain())
                    .subscribe(rsp -> {
                        bsHideLoading();
                        if (rsp.isOk()) {
                            ToastUtill.showToast("子设备添加成功");
                            RxBus.get().send(new AWEvent.UpdateData());
                            // On success, closes every activity but MainActivity, notifies other
                            // screens through UpdateData and "refresh_security", and takes the
                            // gateways out of network mode before finishing.
                            ActivityCollector.finishExceptActivity(MainActivity.class);
                            EventBus.getDefault().post(0, "refresh_security");
                            onStopConfigSubdevice();
                            finish();
                        } else {
                            ToastUtill.showToast(rsp.getMsg());
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        bsHideLoading();
                        ToastUtill.showToast("添加子设备异常，请重试!");
                    }));
        }
    }

    /**
     * Each QuitNetworkModeV2 runs on the IO scheduler and its result is not checked. Nothing is
     * sent before a poll has found an online gateway.
     */
    public void onStopConfigSubdevice() {
        if (devices != null && devices.size() > 0) {
            for (AWDevice d : devices) {
                AWApi.getAPI().universalApi(new RequestBuilder("QuitNetworkModeV2")
                        .putData("deviceId", d.deviceId).build())
                        .compose(RxBus.subOnIO())
                        .subscribe();
            }
        }
    }


    /**
     * The add button submits the selection. The back area closes the screen, and the onStop that
     * follows releases the gateways.
     */
    @OnClick({R.id.btn_add, R.id.title_left_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                addSubdevice();
                break;
            case R.id.title_left_ll:
                finish();
                break;
        }
    }
}
