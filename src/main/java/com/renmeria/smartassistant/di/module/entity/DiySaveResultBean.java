/*
 * Gson fills id from the reply's "id" key.
 */
package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * AddRemoteControl 返回：新保存的遥控器id。
 */
public class DiySaveResultBean {

    @SerializedName("id")
    private int id;         // 遥控器id

    /**
     * Returns 0, the int default, when the reply has no "id" key.
     */
    public int getId() {
        return id;
    }
}
