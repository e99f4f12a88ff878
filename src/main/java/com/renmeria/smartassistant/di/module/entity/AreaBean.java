/*
 * Serializable holder for one area: id, title, device count, a focus flag, an icon name, and the
 * lists of devices and remote controls it holds.
 */
package com.renmeria.smartassistant.di.module.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AreaBean implements Serializable {

  private long id;                      // 区域id
  private String Title;              // 区域名称
  private int DeviceCnt;               // 设备数量
  private boolean focused = false;
  /**
   * Starts empty, but setDevice stores whatever list it is given, null included.
   */
  private List<XEDeviceBean> Device = new ArrayList<>();
  private String img;                   // 区域图标名称，为空时使用默认图标
  /**
   * Package-private and named like its element type; the accessors below write that type fully
   * qualified.
   */
  List<RemoteControl> RemoteControl = new ArrayList<>();

  public List<XEDeviceBean> getDevice() {
    return Device;
  }

  public void setDevice(List<XEDeviceBean> device) {
    Device = device;
  }

  /**
   * Falls back to "icon_currency" only when img is null; an empty string set through setImg comes
   * back unchanged.
   */
  public String getImg() {
    if (img == null) {
      return "icon_currency";
    }
    return img;
  }

  public void setImg(String img) {
    this.img = img;
  }

  public List<com.renmeria.smartassistant.di.module.entity.RemoteControl> getRemoteControl() {
    return RemoteControl;
  }

  public void setRemoteControl(List<com.renmeria.smartassistant.di.module.entity.RemoteControl> devices) {
    this.RemoteControl = devices;
  }

  /**
   * The count is stored on its own and is not derived from the size of the Device list.
   */
  public int getDeviceCnt() {
    return DeviceCnt;
  }

  public void setDeviceCnt(int deviceCnt) {
    this.DeviceCnt = deviceCnt;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getAreaName() {
    return Title;
  }

  public void setAreaName(String areaName) {
    this.Title = areaName;
  }

  public boolean isFocused() {
    return focused;
  }

  public void setFocused(boolean focused) {
    this.focused = focused;
  }


  @Override
  public String toString() {
    return "AreaBean{" +
        "id=" + id +
        ", Title='" + Title + '\'' +
        '}';
  }
}
