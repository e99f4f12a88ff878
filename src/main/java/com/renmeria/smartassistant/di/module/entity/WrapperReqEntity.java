/*
 * Callers fill both fields through the setters before the object is serialized. There are no
 * getters, so the object only travels outward as a request.
 */
package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 请求体外层结构：{"action":"...","data":{...}}，action 决定服务器执行的操作。
 */
public class WrapperReqEntity<T> {

    @SerializedName("action")
    private String action;

    @SerializedName("data")
    private T data;

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Any object Gson can write. With Gson's default settings a null data is left out of the JSON.
     */
    public void setData(T data) {
        this.data = data;
    }
}
