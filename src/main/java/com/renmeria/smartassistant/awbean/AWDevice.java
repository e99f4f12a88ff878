/*
 * Holds one device record as Gson reads it from JSON, plus an img int that is reached through its
 * getter and setter.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AWDevice implements Serializable {

    /**
     * pid : 17
     * deviceName : 1
     * deviceId : 1
     * uid : 1
     * deviceStatus : 1511940092388
     * status : 0
     * type : 10
     */

    @SerializedName("pid")
    public int pid;
    @SerializedName("deviceName")
    public String deviceName;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("uid")
    public int uid;
    /**
     * Kept as a String and not parsed here.
     */
    @SerializedName("deviceStatus")
    public String deviceStatus;
    @SerializedName("status")
    public int status;
    @SerializedName("type")
    public int type;
    /**
     * Gson still fills this private field from a JSON key named img if one is present, and leaves
     * it 0 otherwise; toString does not print it.
     */
    private int img;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    @Override
    public String toString() {
        return "AWDevice{" +
                "pid=" + pid +
                ", deviceName='" + deviceName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", uid=" + uid +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", status=" + status +
                ", type=" + type +
                '}';
    }
}
