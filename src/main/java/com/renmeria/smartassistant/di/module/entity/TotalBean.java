package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * GetDeviceStatus 返回的设备状态。
 * pid is the owner's id: empty while the device is not yet bound to anyone.
 */
public class TotalBean {

    @SerializedName("pid")
    private String pid;             // 主人id，为空表示未被绑定

    @SerializedName("deviceStatus")
    private String deviceStatus;    // 设备状态 "ONLINE" / "OFFLINE"

    public String getPid() {
        return pid;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }
}
