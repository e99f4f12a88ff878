/*
 * Holds a single string value, Ids, with a getter and setter.
 */
package com.renmeria.smartassistant.di.module.entity;

public class IDs {
  private String Ids;

  public String getIds() {
    return Ids;
  }

  public void setIds(String ids) {
    Ids = ids;
  }
}
