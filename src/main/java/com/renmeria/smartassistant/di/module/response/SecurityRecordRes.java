/*
 * Parses the security record reply on three levels: the outer status and msg, a page object, and
 * per-day groups that each hold that day's records. A caller checks status first, then walks
 * data.list day by day and each day's list record by record. Any level can be null when its key is
 * missing.
 */
package com.renmeria.smartassistant.di.module.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * FindSecurityRecordListV2 的完整返回（没有 WrapperRspEntity 外层），所以状态字段也在这里：
 * {"status":1,"msg":"","data":{"list":[{"dayDate":"2018-07-12","list":[{记录}, ...]}, ...]}}
 * Records come grouped by day, newest day first.
 */
public class SecurityRecordRes {

    /**
     * A missing key leaves 0 here, not 1, so an absent status never reads as success.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    /**
     * Null when the reply has no "data" key, so check it before calling getList.
     */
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

        /**
         * One entry per day of this page; null when the response has no "list" key.
         */
        @SerializedName("list")
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One day's group. dayDate stays the string the server sends, e.g. "2018-07-12", and is
         * never parsed into a date.
         */
        public static class ListBeanX {

            @SerializedName("dayDate")
            private String dayDate;         // 日期

            /**
             * This uses the same key name "list" as the outer level but holds a different element
             * type. Gson picks the type from each field's declaration.
             */
            @SerializedName("list")
            private List<ListBean> list;    // 当天的记录

            public String getDayDate() {
                return dayDate;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                /**
                 * Kept as an int and 0 when the key is absent.
                 */
                @SerializedName("type")
                private int type;           // 设备类型

                @SerializedName("title")
                private String title;       // 设备名称

                @SerializedName("placeName")
                private String placeName;   // 区域名称

                /**
                 * A plain string. This class does no time parsing or sorting, so the records keep
                 * the server's order.
                 */
                @SerializedName("crtTime")
                private String crtTime;     // 时间，显示在时间线上

                @SerializedName("text")
                private String text;        // 状态描述

                public int getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getPlaceName() {
                    return placeName;
                }

                public String getCrtTime() {
                    return crtTime;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
