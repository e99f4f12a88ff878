/*
 * Binds a generic on/off sub-device to a DevItem: an icon chosen by subDevType, the name, and a
 * toggle showing subDevStatus. Flipping the toggle sends SubDeviceSendCmdV2 with cmd "1" or "0"
 * for that device. dev.subDevStatus changes only after an ok reply, so it always holds the last
 * confirmed state for the toggle to fall back to.
 */
package com.renmeria.smartassistant.mvp.ui;

import android.content.Context;

import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.renmeria.smartassistant.mvp.ui.widget.DevItem;
import com.renmeria.smartassistant.net.AWApi;
import com.renmeria.smartassistant.net.RequestBuilder;
import com.renmeria.smartassistant.rx.RxBus;
import com.renmeria.smartassistant.utils.Constant.IconGlobal;
import com.renmeria.smartassistant.utils.RxGenericOnError;
import com.renmeria.smartassistant.utils.ToastUtill;

import okhttp3.RequestBody;

/**
 * 未知子设备
 */

public class SubDevItemStyle {

    public static void setStyle(AWSubDevices dev, DevItem view, Context context) {
        //图标
        view.setToggleButtonBackground(IconGlobal.getSubDeviceIcon(context, dev.subDevType));
        //名称
        view.setText(dev.subDevName);
        //开关状态
        view.setState(dev.subDevStatus);
        //控制
        view.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    // The request carries the new checked state, which the toggle already shows
                    // before the server answers.
                    ToastUtill.shake(context);
                    RequestBody requestBody = new RequestBuilder("SubDeviceSendCmdV2")
                            .putData("cmd", isChecked ? "1" : "0")
                            .putData("deviceId", dev.deviceId)
                            .putData("sid", dev.sid).build();
                    AWApi.getAPI().ctrlSubDevice(requestBody)
                            .compose(RxBus.subOnMain())
                            .subscribe(entity -> {
                                if (!entity.isOk()) {
                                    ToastUtill.showToast(entity.msg);
                                    // On a non-ok reply or an error, the toggle goes back to
                                    // dev.subDevStatus, the state the last successful command set.
                                    view.setState(dev.subDevStatus);
                                } else {
                                    // For example, with status 0 the user checks the toggle and
                                    // the reply is ok, so status becomes 1; a later failed uncheck
                                    // then restores the toggle to 1.
                                    dev.subDevStatus = isChecked ? 1 : 0;
                                }
                            }, throwable -> {
                                // A network error rolls the toggle back the same way before the
                                // error is reported.
                                view.setState(dev.subDevStatus);
                                RxGenericOnError.onError(throwable);
                            });
                });
    }
}
