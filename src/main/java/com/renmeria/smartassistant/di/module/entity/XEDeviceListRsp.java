package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DevicePage 返回的设备列表。list is null when the response has no "list" key.
 */
public class XEDeviceListRsp {

    @SerializedName("list")
    private List<XEDeviceBean> list;

    public List<XEDeviceBean> getList() {
        return list;
    }
}
