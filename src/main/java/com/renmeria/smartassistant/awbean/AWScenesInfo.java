/*
 * Holds the full detail of one scene as Gson reads it: identity and image, an optional scheduled
 * time with its days, and the command items with their place and delay. Every nested type is also
 * Serializable, so the whole object graph can go through Java serialization. A missing key leaves
 * an object field null and an int field 0.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AWScenesInfo implements Serializable {

    /**
     * sid : 1
     * scene_name : 起床
     * flag : 1
     * img : 2
     * scheduledTask : {"time":"12:12","day":["1","2","3"]}
     * items : [{"id":1,"title":"电灯","status_sub":1,"delay":1}]
     */

    @SerializedName("sid")
    public int sid;
    @SerializedName("scene_name")
    public String sceneName;
    @SerializedName("flag")
    public int flag;
    @SerializedName("img")
    public String img;
    /**
     * Null when the JSON has no scheduledTask object, so check it before reading time or day.
     */
    @SerializedName("scheduledTask")
    public ScheduledTaskBean scheduledTask;
    @SerializedName("items")
    public List<ItemsBean> items;

    @Override
    public String toString() {
        return "AWScenesInfo{" +
                "sid=" + sid +
                ", sceneName='" + sceneName + '\'' +
                ", flag=" + flag +
                ", img='" + img + '\'' +
                ", scheduledTask=" + scheduledTask +
                ", items=" + items +
                '}';
    }

    public static class ScheduledTaskBean implements Serializable {
        /**
         * time : 12:12
         * day : ["1","2","3"]
         */

        @SerializedName("time")
        public String time;
        /**
         * Days are kept as strings, so comparing them with numbers needs a parse first.
         */
        @SerializedName("day")
        public List<String> day;

        @Override
        public String toString() {
            return "ScheduledTaskBean{" +
                    "time='" + time + '\'' +
                    ", day=" + day +
                    '}';
        }
    }

    /**
     * One command item of the scene. The snake_case keys place_id, serial_id, cmd_code, rc_id,
     * place_name and status_sub are mapped onto camelCase fields.
     */
    public static class ItemsBean implements Serializable {
        /**
         * id : 1
         * title : 电灯
         * status_sub : 1
         * delay : 1
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("delay")
        public int delay;

        @SerializedName("place_id")
        public int placeId;
        @SerializedName("serial_id")
        public int serialId;
        @SerializedName("cmd_code")
        public String cmdCode;
        @SerializedName("type")
        public int type;
        @SerializedName("rc_id")
        public int rcId;
        @SerializedName("place_name")
        public String placeName;
        /**
         * status and statusSub come from the separate keys status and status_sub and are kept
         * apart.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("status_sub")
        public int statusSub;

        @Override
        public String toString() {
            return "ItemsBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", delay=" + delay +
                    ", placeId=" + placeId +
                    ", serialId=" + serialId +
                    ", cmdCode='" + cmdCode + '\'' +
                    ", type=" + type +
                    ", rcId=" + rcId +
                    ", placeName='" + placeName + '\'' +
                    ", status=" + status +
                    ", statusSub=" + statusSub +
                    '}';
        }
    }
}
