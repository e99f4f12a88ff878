/*
 * Serializable holder for a remote being added: a device id string, place id, type name, image
 * resource, sort value and db_device_id, each reached through a getter and setter pair. Nothing is
 * validated or defaulted, so an unset string is null and an unset number is zero.
 */
package com.renmeria.smartassistant.bean;

import java.io.Serializable;

public class AddRemoteBean implements Serializable {
    private String DeviceID;
    private long PlaceID;

    private String typeName;

    // 红外遥控器的图片资源
    private int imgRes;

    private int sort;


    private int db_device_id;

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(long placeID) {
        PlaceID = placeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDb_device_id() {
        return db_device_id;
    }

    public void setDb_device_id(int db_device_id) {
        this.db_device_id = db_device_id;
    }
}
