/*
 * Gson mapping of a scene-detail response: a status/code/msg envelope around one scene with its
 * flag, image, id and name, an optional schedule, and its list of command items. Each
 * @SerializedName fixes the JSON key, so Java field names such as sceneName can be renamed without
 * changing parsing.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneDetailBean {

    @SerializedName("status")
    public int status;
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {

        @SerializedName("flag")
        public int flag;
        @SerializedName("img")
        public String img;
        @SerializedName("sid")
        public int sid;
        @SerializedName("scene_name")
        public String sceneName;
        @SerializedName("scheduledTask")
        public ScheduledTaskBean scheduledTask;
        @SerializedName("items")
        public List<ItemsBean> items;

        /**
         * Schedule with one time string and a list of day strings; it stays null when the JSON has
         * no scheduledTask key.
         */
        public static class ScheduledTaskBean {

            @SerializedName("time")
            public String time;
            @SerializedName("day")
            public List<String> day;
        }

        /**
         * One command step with the same kind of data SceneCtrlBean holds, though placeId here is
         * an int where SceneCtrlBean uses a long.
         */
        public static class ItemsBean {

            @SerializedName("id")
            public int id;
            @SerializedName("serial_id")
            public int serialId;
            @SerializedName("rc_id")
            public int rcId;
            @SerializedName("type")
            public int type;
            @SerializedName("title")
            public String title;
            @SerializedName("delay")
            public float delay;
            @SerializedName("place_id")
            public int placeId;
            @SerializedName("place_name")
            public String placeName;
            @SerializedName("status_sub")
            public int statusSub;
            @SerializedName("status")
            public int status;
            @SerializedName("cmd_code")
            public String cmdCode;
        }
    }
}
