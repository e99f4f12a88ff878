/*
 * Models a pushed device-status message as Gson reads it: action, message text, status code, time,
 * and a data block. The data block names one device and lists its child entries, each with sid,
 * flag and type.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AWPushDevStatus {
    /**
     * action : Power
     * data : {"DeviceID":"20000002","Child":[{"sid":"0","flag":0},{"sid":"1","flag":0}]}
     * msg : suceess
     * status : 0
     */

    @SerializedName("action")
    public String action;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;
    @SerializedName("status")
    public int status;
    /**
     * Read into a long, but toString does not print it.
     */
    @SerializedName("time")
    public long time;

    @Override
    public String toString() {
        // Prints "null" when data is absent.
        return "AWPushDevStatus{" +
                "action='" + action + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * The JSON keys DeviceID and Child start with capital letters, so the annotations must keep
     * that case.
     */
    public static class DataBean {
        /**
         * DeviceID : 20000002
         * Child : [{"sid":"0","flag":0},{"sid":"1","flag":0}]
         */

        @SerializedName("DeviceID")
        public String DeviceID;
        @SerializedName("Child")
        public List<ChildBean> Child;

        @Override
        public String toString() {
            // Prints "null" when Child is absent.
            return "DataBean{" +
                    "DeviceID='" + DeviceID + '\'' +
                    ", Child=" + Child +
                    '}';
        }

        public static class ChildBean {
            /**
             * sid : 0
             * flag : 0
             */

            @SerializedName("sid")
            public String sid;
            @SerializedName("flag")
            public int flag;
            /**
             * Parsed from JSON but left out of toString, which prints only flag and sid; a missing
             * key leaves 0.
             */
            @SerializedName("type")
            public int type;

            @Override
            public String toString() {
                return "ChildBean{" +
                        "flag=" + flag +
                        ", sid='" + sid + '\'' +
                        '}';
            }
        }
    }
}
