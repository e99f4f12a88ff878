/*
 * Gson-read response holding one string; getCode returns null when the key is absent.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * oneMatch（一键配对）返回：设备收到的遥控码，用于在本地码库中找到型号。
 */
public class OnKeyPairResultBean {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
