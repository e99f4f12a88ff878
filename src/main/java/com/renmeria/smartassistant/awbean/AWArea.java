/*
 * Holds one area as Gson reads it from JSON, with the area's devices, remotes and grouped
 * sub-devices. The class is Serializable, so Java serialization also writes every element of those
 * lists, and each element type must be serializable too.
 */
package com.renmeria.smartassistant.awbean;

import com.renmeria.smartassistant.di.module.entity.RemoteControl;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AWArea implements Serializable{
    /**
     * id : 26
     * title : 区域5
     * deviceCnt : 0
     * img : yc
     */

    @SerializedName("id")
    public long areaId;
    @SerializedName("title")
    public String areaName;
    public int deviceCnt;
    public int securityStatus;
    public String img;
    public List<AWDevice> devices;
    public List<RemoteControl> remotes;
    public List<AWSubDevListWapper<AWSubDevices>> subResult;


    @Override
    public String toString() {
        return "AWArea{" +
                "areaId=" + areaId +
                ", areaName='" + areaName + '\'' +
                ", deviceCnt=" + deviceCnt +
                ", securityStatus=" + securityStatus +
                ", img='" + img + '\'' +
                ", devices=" + devices +
                ", remotes=" + remotes +
                ", subResult=" + subResult +
                '}';
    }
}
