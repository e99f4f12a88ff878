/*
 * Gson mapping of a paged scene-list response: a status/code/msg envelope whose data holds page
 * counters and the scenes of that page. Only ScenesBean is Serializable, so a single scene can be
 * Java-serialized on its own; a static nested class does not need its enclosing classes for that.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SceneListItemBean {

    @SerializedName("status")
    public int status;
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("page")
        public PageBean page;
        /**
         * The JSON key is "scenes", even though the field is named list.
         */
        @SerializedName("scenes")
        public ArrayList<ScenesBean> list;

        public static class PageBean {

            @SerializedName("page_no")
            public int pageNo;
            @SerializedName("total")
            public int total;
            @SerializedName("max")
            public int max;
            @SerializedName("page_total")
            public int pageTotal;
        }

        public static class ScenesBean implements Serializable {

            /**
             * The JSON key "sid" lands in id. Unlike SceneRspBean, task_day arrives here as one
             * string rather than a list.
             */
            @SerializedName("sid")
            public int id;
            @SerializedName("flag")
            public int flag;
            @SerializedName("home_view")
            public int homeView;
            @SerializedName("img")
            public String img;
            @SerializedName("scene_name")
            public String SceneName;
            @SerializedName("task_time")
            public String TaskTime;
            @SerializedName("task_day")
            public String TaskDay;
            @SerializedName("cmd_count")
            public int cmdCount;
            @SerializedName("online_cmdCount")
            public int onlineCmdCount;

        }
    }
}
