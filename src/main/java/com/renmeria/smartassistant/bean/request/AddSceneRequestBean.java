/*
 * Builds the request body for adding a scene: a preset action name plus a data object holding the
 * scene's flag, name, image, schedule and ordered list of items, mapped to JSON keys through
 * Gson's SerializedName. The data object, the schedule and the item list are all created eagerly,
 * so a caller can set fields and append items without null checks. The nested ItemsBean mirrors
 * the item shape in the sample, but the items list is typed with SceneDetailBean's item class.
 */
package com.renmeria.smartassistant.bean.request;

import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddSceneRequestBean {


    /**
     * data : {"flag":0,"scene_name":"感应器233","img":"233","scheduledTask":{},"items":[{"title":"哈哈哈","type":0,"rc_id":11,"cmd_code":"aa11","delay":0},{"title":"哈哈哈2","type":2,"rc_id":12,"cmd_code":"aa12","delay":0},{"place_id":15,"serial_id":1,"type":1,"cmd_code":"0101","delay":0},{"place_id":16,"serial_id":2,"type":1,"cmd_code":"0202","delay":5}]}
     * action : AddSceneV2
     */

    @SerializedName("data")
    public DataBean data = new DataBean();
    /**
     * The action is preset, so every instance serializes as an add-scene call unless a caller
     * overwrites it.
     */
    @SerializedName("action")
    public String action = "AddSceneV2";

    public static class DataBean {
        /**
         * flag : 0
         * scene_name : 感应器233
         * img : 233
         * scheduledTask : {}
         * items : [{"title":"哈哈哈","type":0,"rc_id":11,"cmd_code":"aa11","delay":0},{"title":"哈哈哈2","type":2,"rc_id":12,"cmd_code":"aa12","delay":0},{"place_id":15,"serial_id":1,"type":1,"cmd_code":"0101","delay":0},{"place_id":16,"serial_id":2,"type":1,"cmd_code":"0202","delay":5}]
         */

        @SerializedName("flag")
        public int flag;
        @SerializedName("scene_name")
        public String sceneName;
        @SerializedName("img")
        public String img;
        @SerializedName("scheduledTask")
        public ScheduledTaskBean scheduledTask = new ScheduledTaskBean();
        /**
         * Items are written as a JSON array in list order; the sample shows each item carrying its
         * own delay.
         */
        @SerializedName("items")
        public List<SceneDetailBean.DataBean.ItemsBean> items = new ArrayList<>();

        /**
         * Fields a caller leaves unset stay 0 or null; with Gson's default settings, null strings
         * are left out of the JSON while zero ints are still written.
         */
        public static class ItemsBean {
            /**
             * title : 哈哈哈
             * type : 0
             * rc_id : 11
             * cmd_code : aa11
             * delay : 0
             * place_id : 15
             * serial_id : 1
             */
            @SerializedName("title")
            public String title;
            @SerializedName("type")
            public int type;
            @SerializedName("rc_id")
            public int rcId;
            @SerializedName("cmd_code")
            public String cmdCode;
            @SerializedName("delay")
            public int delay;
            @SerializedName("place_id")
            public int placeId;
            @SerializedName("serial_id")
            public int serialId;

        }
    }
}
