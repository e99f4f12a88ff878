/*
 * Stand-in for iFlytek MSC's SpeechConstant, written from this app's caller (SpeechActivity).
 */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
}
