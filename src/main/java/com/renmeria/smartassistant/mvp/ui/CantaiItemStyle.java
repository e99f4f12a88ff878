/*
 * Binds one sub-device row with three buttons. The row is enabled unless subDevStatus equals 0xFF,
 * and the name goes into tv_icon. Close, pause and open each send a SubDeviceSendCmdV2 request
 * through ctrlCantai, with the command "0", "2" or "1". The reply is only logged, and nothing in
 * the row is updated from it.
 */
package com.renmeria.smartassistant.mvp.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.UIUtils;
import com.lordario.SLog;

import okhttp3.RequestBody;

/**
 * 晾衣架
 */
public class CantaiItemStyle {

    public static void setStyle(AWSubDevices dev, View view, Context context) {
        UIUtils.setViewEnable(view, dev.subDevStatus != 0xFF);

        //名称
        TextView tvName = view.findViewById(R.id.tv_icon);
        tvName.setText(dev.subDevName);

        //按钮控制
        view.findViewById(R.id.iv_close).setOnClickListener(v -> ctrlCantai("0", dev));
        view.findViewById(R.id.iv_pause).setOnClickListener(v -> ctrlCantai("2", dev));
        view.findViewById(R.id.iv_open).setOnClickListener(v -> ctrlCantai("1", dev));
    }

    /**
     * Builds the request from the device's deviceId and sid plus the command string, then delivers
     * the result on the main thread. Success and failure are both only written to the log.
     */
    private static void ctrlCantai(String cmd, AWSubDevices dev) {
        RequestBody requestBody = new RequestBuilder("SubDeviceSendCmdV2")
                .putData("deviceId", dev.deviceId)
                .putData("sid", dev.sid)
                .putData("cmd", cmd)
                .build();
        AWApi.getAPI().ctrlSubDevice(requestBody)
                .compose(RxBus.subOnMain())
                .subscribe(subDevicesWrapperRspEntity ->
                        SLog.i(subDevicesWrapperRspEntity.toString()), throwable ->
                        SLog.e(throwable, ""));
    }
}
