package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * data part of the UpdateBatScene request: {"id":"12","Item":{场景}}. The id is sent as text.
 */
public class SceneIDDataBean {

    @SerializedName("id")
    private String id;

    @SerializedName("Item")
    private SceneBean item;

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(SceneBean item) {
        this.item = item;
    }
}
