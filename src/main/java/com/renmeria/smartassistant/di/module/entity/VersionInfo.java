/*
 * Update info held in three fields: a file path, a numeric version, and down, which stays a string
 * although the sample shows a day count.
 */
package com.renmeria.smartassistant.di.module.entity;

public class VersionInfo {

  /**
   * "filePath": "resources/down/app/fitBand.apk",   // 重定向到下载项  / 更新地址
   * "version": 97,                                  // 如果版本号小于本地  查询下次升级时间
   * "down": "7"                                     // 多少天以后提醒下次升级
   */

  private String filePath;
  /**
   * Stored as a double, so a whole version such as 97 reads back as 97.0.
   */
  private double version;
  private String down;

  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public double getVersion() {
    return version;
  }

  public void setVersion(double version) {
    this.version = version;
  }

  public String getDown() {
    return down;
  }

  public void setDown(String down) {
    this.down = down;
  }
}
