/*
 * One chat line: the message text and whether it came from the user; setUser writes isUser.
 */
package com.renmeria.smartassistant.di.module.entity;

public class SpeechMessage {

  private boolean isUser;
  private String msg;

  public boolean isUser() {
    return isUser;
  }

  public void setUser(boolean user) {
    isUser = user;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }
}
