/*
 * Data holder for a saved scene: its id, name, family group id and a list of ContentBean entries.
 * Each entry gives an operation code, its display name, a delay time string and the linked device
 * name, matching the JSON layout in the comments below.
 */
package com.renmeria.smartassistant.di.module.entity;

import java.util.List;

/**
 * 已设置的场景
 */

public class SceneItem {

  /**
   * idScene : 6       场景id
   * name : 场景1       // 名称
   * idFamilyGroup : 1     // 家庭组
   * content : [
   * {                               #场景设备详情
   * "ctr": "on",                #操作
   * "ctrName": "开",            #操作名称
   * "delayTime": "00-15",       #延时时间
   * "deviceName": "aw客厅"      #关联设备名称
   * }
   * ]
   */

  private int idScene;
  private String name;
  private int idFamilyGroup;
  /**
   * Has no initial value, so getContent returns null until a list is set.
   */
  private List<ContentBean> content;

  public int getIdScene() {
    return idScene;
  }

  public void setIdScene(int idScene) {
    this.idScene = idScene;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getIdFamilyGroup() {
    return idFamilyGroup;
  }

  public void setIdFamilyGroup(int idFamilyGroup) {
    this.idFamilyGroup = idFamilyGroup;
  }

  public List<ContentBean> getContent() {
    return content;
  }

  public void setContent(List<ContentBean> content) {
    this.content = content;
  }

  /**
   * Static nested, so it can be created without a SceneItem instance. All four fields are plain
   * strings, and delayTime keeps the dash-separated text as given rather than a number.
   */
  public static class ContentBean {
    /**
     * ctr : on
     * ctrName : 开
     * delayTime : 00-15
     * deviceName : aw客厅
     */

    private String ctr;
    private String ctrName;
    private String delayTime;
    private String deviceName;

    public String getCtr() {
      return ctr;
    }

    public void setCtr(String ctr) {
      this.ctr = ctr;
    }

    public String getCtrName() {
      return ctrName;
    }

    public void setCtrName(String ctrName) {
      this.ctrName = ctrName;
    }

    public String getDelayTime() {
      return delayTime;
    }

    public void setDelayTime(String delayTime) {
      this.delayTime = delayTime;
    }

    public String getDeviceName() {
      return deviceName;
    }

    public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
    }
  }
}
