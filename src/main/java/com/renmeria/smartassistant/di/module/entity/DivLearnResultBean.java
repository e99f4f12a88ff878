/*
 * Gson fills code from the reply's "code" key.
 */
package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * sendDivLearn 返回：学习到的红外码。
 */
public class DivLearnResultBean {

    @SerializedName("code")
    private String code;    // 学习到的码值

    /**
     * Returns null when the reply has no "code" key.
     */
    public String getCode() {
        return code;
    }
}
