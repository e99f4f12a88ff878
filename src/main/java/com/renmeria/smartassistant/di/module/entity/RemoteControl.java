/*
 * Serializable record of one remote control, with Gson @SerializedName annotations mapping JSON
 * keys such as "title", "flag" and "key_list" onto public fields. Accessors with other names wrap
 * the same fields; for example, getTitle reads remoteName and getDevice_id reads deviceId. The
 * device status text is derived lazily from the numeric flag unless it was set explicitly.
 */
package com.renmeria.smartassistant.di.module.entity;

import android.text.TextUtils;

import com.renmeria.smartassistant.awbean.AWRmoteType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoteControl implements Serializable {

  @SerializedName("id")
  public int remoteId;          // 遥控器id；

  @SerializedName("model")
  public int model;             // 设备型号

  @SerializedName("type")
  public int type;              // 遥控器类型

  @SerializedName("title")
  public String remoteName;     // 遥控器名称

  @SerializedName("img")
  public String img;            // 图片名称

  @SerializedName("deviceId")
  public String deviceId;       // 遥控器绑定的小盒子 sn

  @SerializedName("placeId")
  public int placeId;           // 区域 id

  @SerializedName("placeName")
  public String placeName;      // 区域名称

  @SerializedName("key_list")
  public String keyList;        // 当前遥控器下存储的所有按键编码

  @SerializedName("uid")
  public int uid;               // 用户 id

  @SerializedName("flag")
  public int subDevStatus;      // 小盒子状态 : 1在线 0离线（设备在线状态）

  /**
   * Private and unannotated, unlike the public fields; getDeviceStatus fills it on first read
   * while it is empty.
   */
  private String deviceStatus;  // 小盒子状态，为空时由 subDevStatus 推算


  private String currentlearnKey;   // 当前正学习的按键

  public RemoteControl() {

  }

  /**
   * Keeps only the numeric code from the given AWRmoteType, via getType, plus the name; a null
   * type throws NullPointerException here.
   */
  public RemoteControl(AWRmoteType type, String remoteName) {
    this.type = type.getType();
    this.remoteName = remoteName;
  }

  /**
   * When deviceStatus is null or empty, caches "OFFLINE" for subDevStatus 0 and "ONLINE" for any
   * other value, such as 1 or 2. The cached text stays even if subDevStatus changes later, until
   * setDeviceStatus clears or replaces it.
   */
  public String getDeviceStatus() {
    if (TextUtils.isEmpty(deviceStatus)) {
      deviceStatus = subDevStatus == 0 ? "OFFLINE" : "ONLINE";
    }
    return deviceStatus;
  }

  public void setDeviceStatus(String deviceStatus) {
    this.deviceStatus = deviceStatus;
  }

  public String getDevice_id() {
    return deviceId;
  }

  public void setDevice_id(String device_id) {
    this.deviceId = device_id;
  }

  public int getPlace_id() {
    return placeId;
  }

  public void setPlace_id(int place_id) {
    this.placeId = place_id;
  }

  /**
   * getId and setId use remoteId, the field annotated "id".
   */
  public int getId() {
    return remoteId;
  }

  public void setId(int id) {
    this.remoteId = id;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTitle() {
    return remoteName;
  }

  public void setTitle(String title) {
    this.remoteName = title;
  }

  public String getImg() {
    return img;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public int getModel() {
    return model;
  }

  public void setModel(int model) {
    this.model = model;
  }

  public String getCurrentlearnKey() {
    return currentlearnKey;
  }

  public void setCurrentlearnKey(String currentlearnKey) {
    this.currentlearnKey = currentlearnKey;
  }

  @Override
  public String toString() {
    return "RemoteControl{" +
           "remoteId=" + remoteId +
           ", model=" + model +
           ", type=" + type +
           ", remoteName='" + remoteName + '\'' +
           ", img='" + img + '\'' +
           ", deviceId='" + deviceId + '\'' +
           ", placeId=" + placeId +
           ", placeName='" + placeName + '\'' +
           ", keyList='" + keyList + '\'' +
           ", uid=" + uid +
           ", subDevStatus=" + subDevStatus +
           ", deviceStatus='" + deviceStatus + '\'' +
           ", currentlearnKey='" + currentlearnKey + '\'' +
           '}';
  }
}
