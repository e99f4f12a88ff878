/*
 * Gson-read response with getters only. Ints missing from the JSON read as 0 and a missing version
 * reads as null, so a 0 count cannot tell absent from zero.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * FindDeviceInfoV2 返回的主机信息：固件版本、绑定的子设备数和关联的遥控数。
 */
public class HostDeviceBean {

    @SerializedName("version")
    private String version;         // 固件版本

    @SerializedName("subDeviceTotal")
    private int subDeviceTotal;     // 绑定子设备数量

    @SerializedName("remoteNum")
    private int remoteNum;          // 关联遥控数量

    public String getVersion() {
        return version;
    }

    public int getSubDeviceTotal() {
        return subDeviceTotal;
    }

    public int getRemoteNum() {
        return remoteNum;
    }
}
