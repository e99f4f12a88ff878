/*
 * Builds the request body for listing security devices: a preset action, a type filter and a
 * paging block, each serialized under its SerializedName key.
 */
package com.renmeria.smartassistant.bean.request;

import com.google.gson.annotations.SerializedName;

public class SecurityListRequestBean {


    /**
     * data : {"type":1}
     * action : FindSecurityDeviceListV2
     */

    @SerializedName("data")
    public DataBean data = new DataBean();
    @SerializedName("action")
    public String action = "FindSecurityDeviceListV2";

    public static class DataBean {
        /**
         * type : 1
         *      0,表示未处理。
         *          1,表示已处理。不传，表示全部返回
         */

        @SerializedName("type")
        public int type;

        @SerializedName("page")
        public PageBean page = new PageBean();


        public static class PageBean{
            /**
             * page_no:页码
             * max:每页最大长度
             */
            @SerializedName("page_no")
            public int pageNo;
            /**
             * Each request asks for up to 100 rows by default; pageNo stays 0 until a caller sets
             * it.
             */
            @SerializedName("max")
            public int max = 100;
        }
    }
}
