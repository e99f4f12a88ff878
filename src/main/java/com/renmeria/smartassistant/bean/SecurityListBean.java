package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * FindSecurityDeviceListV2 的完整返回（没有 WrapperRspEntity 外层）：
 * {"status":1,"msg":"","data":{"securityType":0,"page":{"max":100,"page_no":1,"total":1},"list":[{传感器}, ...]}}
 * securityType is the current mode: 0 外出布防, 1 居家布防, 2 撤防.
 */
public class SecurityListBean {

    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("securityType")
        public int securityType;        // 当前安防模式

        /**
         * total is read as the page count, so page_no == total marks the last page.
         */
        @SerializedName("page")
        private Page page;

        @SerializedName("list")
        private List<ListBean> list;

        public Page getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One security sensor (a sub-device) in the current mode.
         */
        public static class ListBean {

            @SerializedName("id")
            public int id;              // 子设备 id

            @SerializedName("sid")
            public String sid;          // 子设备 sid

            @SerializedName("type")
            public int type;            // 子设备类型

            @SerializedName("deviceName")
            public String deviceName;   // 设备名称

            @SerializedName("placeId")
            public int placeId;         // 区域 id

            @SerializedName("placeName")
            public String placeName;    // 区域名称

            /**
             * 255 means the sensor is offline.
             */
            @SerializedName("flag")
            public int flag;

            /**
             * 1 enabled in this mode, 0 disabled.
             */
            @SerializedName("status")
            public int status;

            @SerializedName("crtTime")
            public Date crtTime;        // 最后一条消息的时间

            @SerializedName("text")
            public String text;         // 最后一条消息
        }
    }
}
