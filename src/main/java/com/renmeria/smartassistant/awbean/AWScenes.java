/*
 * Holds one scene summary as Gson reads it from JSON, mapping snake_case keys such as scene_name
 * and task_day onto camelCase fields.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AWScenes implements Serializable {

    /**
     * sid : 15
     * flag : 1
     * scene_name : 1
     * task_day : 1,2
     * task_time : 8:13
     * home_view : 1
     * img :
     * cmd_count : 1
     * online_cmdCount : 1
     */

    @SerializedName("sid")
    public int sid;
    @SerializedName("flag")
    public int flag;
    @SerializedName("scene_name")
    public String sceneName;
    /**
     * taskDay and taskTime stay raw strings. A multi-day value stays a single string here, for
     * example "1,2" in the sample, unlike the day list in AWScenesInfo.
     */
    @SerializedName("task_day")
    public String taskDay;
    @SerializedName("task_time")
    public String taskTime;
    @SerializedName("home_view")
    public int homeView;
    @SerializedName("img")
    public String img;
    @SerializedName("cmd_count")
    public int cmdCount;
    /**
     * The key online_cmdCount mixes snake and camel case, so the annotation has to keep it exactly
     * as written.
     */
    @SerializedName("online_cmdCount")
    public int onlineCmdCount;

    @Override
    public String toString() {
        return "AWScenes{" +
                "sid=" + sid +
                ", flag=" + flag +
                ", sceneName='" + sceneName + '\'' +
                ", taskDay='" + taskDay + '\'' +
                ", taskTime='" + taskTime + '\'' +
                ", homeView=" + homeView +
                ", img='" + img + '\'' +
                ", cmdCount=" + cmdCount +
                ", onlineCmdCount=" + onlineCmdCount +
                '}';
    }
}
