package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * data part of the AddBatScene request: {"Item":{场景}}.
 */
public class SceneDataBean {

    @SerializedName("Item")
    private SceneBean item;

    public void setItem(SceneBean item) {
        this.item = item;
    }
}
