/*
 * Serializable device entry with title, device id, place id and status, shaped like the Device
 * JSON sample below; AreaBean keeps these in its device list.
 */
package com.renmeria.smartassistant.di.module.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class XEDeviceBean implements Serializable {

  //"Device": [{
  //  "Title": "客厅灯",
  //  "DeviceID": "XE0000000001-07",
  //  "PlaceID": "7"
  //}]
  private String Title;
  private String DeviceID;
  private long PlaceID;
  private String status;

  /**
   * Returns an empty string instead of null when Title is null or empty, so callers can use the
   * name without a null check; setName stores its input unchanged.
   */
  public String getName() {
    return TextUtils.isEmpty(Title) ? "" : Title;
  }

  public void setName(String name) {
    Title = name;
  }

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

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  @Override
  public String toString() {
    return "XEDeviceBean{" +
          "Name='" + Title + '\'' +
          ", DeviceID='" + DeviceID + '\'' +
          ", PlaceID=" + PlaceID +
        ", status='" + status + '\'' +
          '}';
  }
}
