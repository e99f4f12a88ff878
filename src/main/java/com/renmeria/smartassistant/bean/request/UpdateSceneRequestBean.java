/*
 * Builds the request body for updating an existing scene, which is identified by sid and carries
 * the same flag, name, image, schedule and item fields as the add request. Unlike the add request,
 * the data object, the schedule and the items start as null, so a caller must create and assign
 * them before serializing. With Gson's default settings, null fields are left out of the JSON
 * entirely.
 */
package com.renmeria.smartassistant.bean.request;

import com.renmeria.smartassistant.bean.SceneDetailBean;
import com.renmeria.smartassistant.bean.ScheduledTaskBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateSceneRequestBean {


    /**
     * data : {"sid":0,"flag":1,"scene_name":"修改的对数据对数据","img":"220","scheduledTask":{},"items":[{"place_id":15,"serial_id":1,"type":1,"cmd_code":"0101","delay":0},{"place_id":16,"serial_id":2,"type":1,"cmd_code":"0202","delay":0}]}
     * action : UpdateSceneV2
     */

    @SerializedName("data")
    public DataBean data;
    /**
     * The preset action makes every instance serialize as an update-scene call unless a caller
     * overwrites it.
     */
    @SerializedName("action")
    public String action = "UpdateSceneV2";

    public static class DataBean {
        /**
         * sid : 0
         * flag : 1
         * scene_name : 修改的对数据对数据
         * img : 220
         * scheduledTask : {}
         * items : [{"place_id":15,"serial_id":1,"type":1,"cmd_code":"0101","delay":0},{"place_id":16,"serial_id":2,"type":1,"cmd_code":"0202","delay":0}]
         */

        @SerializedName("sid")
        public int sid;
        @SerializedName("flag")
        public int flag;
        @SerializedName("scene_name")
        public String sceneName;
        @SerializedName("img")
        public String img;
        @SerializedName("scheduledTask")
        public ScheduledTaskBean scheduledTask;
        @SerializedName("items")
        public List<SceneDetailBean.DataBean.ItemsBean> items;

    }
}
