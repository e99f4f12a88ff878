/*
 * Gson model of one sub-device record. The @SerializedName tags map JSON keys onto fields, and
 * three of them land under other names: title goes to subDevName, type to subDevType and flag to
 * subDevStatus. The no-argument constructor is the one left for Gson. The two three-argument
 * constructors build a local instance with only name, status and type set. One takes the raw int
 * type; the other reads it from an AWSubDevType.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AWSubDevices implements Serializable, Cloneable {

    @SerializedName("id")
    public int id;

    @SerializedName("title")
    public String subDevName;

    @SerializedName("uid")
    public int uid;

    @SerializedName("type")
    public int subDevType;

    @SerializedName("flag")
    public int subDevStatus;

    @SerializedName("pid")
    public int pid;

    @SerializedName("sid")
    public String sid;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("indexNo")
    public int indexNo;

    @SerializedName("keyCnt")
    public int keyCnt;

    @SerializedName("fsid")
    public String fsid;

    @SerializedName("custom")
    public String custom;

    @SerializedName("crtTime")
    public String crtTime;

    /**
     * lastTime is the only field that toString leaves out.
     */
    @SerializedName("lastTime")
    public Date lastTime;

    @Override
    public String toString() {
        return "AWSubDevices{" +
                "id=" + id +
                ", subDevName='" + subDevName + '\'' +
                ", uid=" + uid +
                ", subDevType=" + subDevType +
                ", subDevStatus=" + subDevStatus +
                ", pid=" + pid +
                ", sid='" + sid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", indexNo=" + indexNo +
                ", keyCnt=" + keyCnt +
                ", fsid='" + fsid + '\'' +
                ", custom='" + custom + '\'' +
                ", crtTime='" + crtTime + '\'' +
                '}';
    }

    public AWSubDevices() {
    }//for gson

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field as it stands, so the copy shares the same String and Date
        // objects as the original.
        return super.clone();
    }

    public AWSubDevices(String subDevName, int subDevStatus, int subDevType) {
        this.subDevName = subDevName;
        this.subDevStatus = subDevStatus;
        this.subDevType = subDevType;
    }

    public AWSubDevices(String subDevName, int subDevStatus, AWSubDevType devType) {
        this.subDevName = subDevName;
        this.subDevStatus = subDevStatus;
        // Only the int code from devType is kept, and a null devType throws NullPointerException
        // here.
        this.subDevType = devType.getType();
    }
}
