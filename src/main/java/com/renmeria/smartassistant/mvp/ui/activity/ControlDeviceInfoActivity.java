/*
 * Shows the details of one device, passed in the "host" extra, and lets the user open its bound
 * sub-device or remote-control lists or delete it. initData picks the image, name and delete text
 * by hostInfo.type and hides the rows that type does not offer. onResume then fetches the version
 * and counts from the server each time the screen shows. Deletion goes through a confirm dialog;
 * on success it posts AWEvent.UpdateData on RxBus and closes the screen.
 */
package com.renmeria.smartassistant.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWDevice;
import com.renmeria.smartassistant.awbean.AWEvent;
import com.renmeria.smartassistant.bean.HostDeviceBean;
import com.renmeria.smartassistant.mvp.ui.widget.MyDialog;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.lordario.SLog;

/**
 * 遥控设备
 */

public class ControlDeviceInfoActivity extends BaseActivity{
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    @BindView(R.id.iv_host_img)
    ImageView ivHostImg;
    @BindView(R.id.iv_host_name)
    TextView ivHostName;
    @BindView(R.id.tv_host_version)
    TextView tvHostVersion;
    @BindView(R.id.tv_band_device_num)
    TextView tvBandDeviceNum;
    @BindView(R.id.tv_remote_control_num)
    TextView tvRemoteControlNum;
    @BindView(R.id.tv_delete_host)
    TextView tvDeleteHost;
    @BindView(R.id.rl_band_device)
    RelativeLayout rlBandDevice;
    @BindView(R.id.rl_relate_remote_control)
    RelativeLayout rlRelateRemoteControl;
    /**
     * Device from the "host" extra. Its deviceId and type drive the header, both requests and the
     * delete text.
     */
    private AWDevice hostInfo;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_control_device_info;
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
    public void initData(Bundle savedInstanceState) {
        // Dereferenced on the next lines, so the screen needs the "host" extra to start.
        hostInfo = (AWDevice) getIntent().getSerializableExtra("host");
        titleMiddleTv.setText("设备信息");
        // Type 3 keeps both list rows, type 5 hides both, and any other type hides only the
        // bound-device row. A type 4 device, for example, shows the A1 header with only the
        // remote-control row.
        if (3 == hostInfo.type) {
            ivHostImg.setImageResource(R.drawable.details_img_g1);
            ivHostName.setText("超级主机G1");
            tvDeleteHost.setText("删除主机及其绑定的设备");
        } else if (5 == hostInfo.type){
            ivHostImg.setImageResource(R.drawable.details_img_wifi_socket);
            ivHostName.setText("智能插座");
            tvDeleteHost.setText("删除智能插座");
            rlBandDevice.setVisibility(View.GONE);
            rlRelateRemoteControl.setVisibility(View.GONE);


        }else {
            ivHostImg.setImageResource(R.drawable.details_img_a1);
            ivHostName.setText("场景控A1");
            rlBandDevice.setVisibility(View.GONE);
            tvDeleteHost.setText("删除场景控");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the counts update after returning from BandDeviceActivity.
        getDeviveInfo(hostInfo.deviceId);
    }

    /**
     * 获取主机信息
     * @param deviceId
     */
    private void getDeviveInfo(String deviceId){
        bsShowLoading();
        // Sends both deviceId and type, and registers the subscription with RxBus under this
        // activity.
        RxBus.get().addSubscription(this,
                AWApi.getAPI().findDeviceInfo(new RequestBuilder("FindDeviceInfoV2").putData("deviceId", deviceId).putData("type",hostInfo.type).build())
                        .compose(RxBus.subOnMain())
                        .subscribe(rsp -> {
                            bsHideLoading();
                            // Without an ok response and non-null data, the version and count
                            // fields keep what they showed before.
                            if(rsp.isOk() && rsp.data != null){
                                HostDeviceBean hostDeviceBean =  rsp.data;
                                tvHostVersion.setText(hostDeviceBean.getVersion());
                                // Appending "" turns each count into text before it is set.
                                tvBandDeviceNum.setText(hostDeviceBean.getSubDeviceTotal()+"");
                                tvRemoteControlNum.setText(hostDeviceBean.getRemoteNum()+"");
                            }
                        }, throwable -> {
                            bsHideLoading();
                            SLog.e(throwable.getMessage());

                        })
        );
    }

    @OnClick({R.id.rl_band_device, R.id.rl_relate_remote_control, R.id.tv_delete_host,R.id.title_left_ll, 2131755268})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.rl_band_device:
                //点击绑定子设备
                Intent intent = new Intent(this,BandDeviceActivity.class);
                // Both rows open BandDeviceActivity with the same device_id. They differ only in
                // band_device_type, 1 here and 2 below.
                intent.putExtra("band_device_type",1);
                intent.putExtra("device_id",hostInfo.deviceId);
                startActivity(intent);
                break;
            case R.id.rl_relate_remote_control:
                //点击关联遥控
                Intent intentRc = new Intent(this,BandDeviceActivity.class);
                intentRc.putExtra("band_device_type",2);
                intentRc.putExtra("device_id",hostInfo.deviceId);
                startActivity(intentRc);
                break;
            case R.id.tv_delete_host:
                // The confirm text follows the same type split as initData.
                if(3 == hostInfo.type){
                    showDelDialog("主机及其绑定设备");
                }else if(5 == hostInfo.type){
                    showDelDialog("智能插座");
                }else {
                    showDelDialog("场景控A1");
                }
                break;
            case R.id.title_left_ll:
                finish();
                break;

        }
    }

    private void showDelDialog(String name) {
        MyDialog delDialog = new MyDialog(this);
        delDialog.setTitle("确定删除“"+name+"”？");
        delDialog.setMessage("");
        delDialog.setSureOnclickListener("确定", new MyDialog.onSureOnclickListener() {
            @Override
            public void onSureClick() {
                // Confirm closes the dialog first and then starts delDevice; cancel only closes
                // the dialog.
                delDialog.dismiss();
                delDevice();
            }
        });
        delDialog.setCancelOnclickListener("取消", new MyDialog.onCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                delDialog.dismiss();
            }
        });
        delDialog.show();

    }

    /**
     * 删除设备
     */
    private void delDevice() {
        bsShowLoading();
        // The delete call takes an id array, which holds only this device.
        String[] device = new String[]{hostInfo.deviceId};
        RxBus.get().addSubscription(this,
                AWApi.getAPI().delDevice(new RequestBuilder("DeleteDevicesV2").putData("deviceIds", device).build())
                        .compose(RxBus.subOnMain())
                        .subscribe(rsp -> {
                            bsHideLoading();
                            // On success listeners are notified on RxBus and the screen closes.
                            // ControlDeviceActivity reloads its grid in its own onResume when it
                            // shows again.
                            if (rsp.isOk()) {
                                RxBus.get().send(new AWEvent.UpdateData());
                                finish();
                            }
                        }, throwable -> {
                            // Failures are only logged, and the screen stays open.
                            bsHideLoading();
                            SLog.e(throwable.getMessage());

                        })
        );
    }
}
