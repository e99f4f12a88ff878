package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务器返回的统一外层结构：{"status":1,"code":"...","msg":"...","data":{...}}
 * status 1 means success; data is parsed into T. Serializable so a whole response can be cached
 * with SPUtils.putObj (T must then be Serializable too).
 */
public class WrapperRspEntity<T> implements Serializable {

    @SerializedName("status")
    public int status;      // 状态码，1 成功

    @SerializedName("code")
    public String code;     // 结果代码

    @SerializedName("msg")
    public String msg;      // 提示信息

    @SerializedName("data")
    public T data;          // 数据

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * True only for status 1.
     */
    public boolean isOk() {
        return status == 1;
    }

    @Override
    public String toString() {
        return "WrapperRspEntity{" +
                "status=" + status +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
