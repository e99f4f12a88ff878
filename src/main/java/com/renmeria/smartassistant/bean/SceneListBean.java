package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * ScenePage 返回的场景列表。list is null when the response has no "list" key.
 */
public class SceneListBean {

    @SerializedName("list")
    private ArrayList<SceneRspBean> list;

    public ArrayList<SceneRspBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "SceneListBean{" +
                "list=" + list +
                '}';
    }
}
