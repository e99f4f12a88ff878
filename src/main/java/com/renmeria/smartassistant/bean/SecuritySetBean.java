/*
 * Gson model for the security settings response. Getters and setters on the inner DataBean allow
 * switches and schedules to be changed in place. Each of the three modes has an on/off int and an
 * OutTimeBean schedule. Missing ints read as 0 and missing schedules as null.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

/**
 * FindSecuritySetV2 的完整返回（没有 WrapperRspEntity 外层）：
 * {"status":1,"msg":"","data":{"data":{"outDefend":1,"outTime":{"taskDay":"Monday,Friday","taskTime":"08:30:00"},
 * "homeDefend":0,"cancelDefend":0,"infoHint":1,"voiceHint":1,"shakeHint":0}}}
 * The settings sit one level deeper, in data.data. Every switch is 1 on, 0 off; the names match the
 * keys UpdateSecuritySetV2 sends.
 */
public class SecuritySetBean {

    /**
     * Top-level result fields. The settings themselves are two levels down, reached as
     * getData().getData().
     */
    @SerializedName("status")
    private int status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * A wrapper that exists only because the response nests data inside data.
     */
    public static class DataBeanX {

        @SerializedName("data")
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * Each schedule is null when its key is absent, as homeTime and cancelTime are in the
         * sample, so check it before reading taskDay or taskTime.
         */
        public static class DataBean {

            @SerializedName("outDefend")
            private int outDefend;          // 外出布防定时开关

            @SerializedName("outTime")
            private OutTimeBean outTime;    // 外出布防时间

            @SerializedName("homeDefend")
            private int homeDefend;         // 居家布防定时开关

            @SerializedName("homeTime")
            private OutTimeBean homeTime;   // 居家布防时间

            @SerializedName("cancelDefend")
            private int cancelDefend;       // 撤防定时开关

            @SerializedName("cancelTime")
            private OutTimeBean cancelTime; // 撤防时间

            @SerializedName("infoHint")
            private int infoHint;           // 消息通知

            @SerializedName("voiceHint")
            private int voiceHint;          // 声音

            @SerializedName("shakeHint")
            private int shakeHint;          // 振动

            public int getOutDefend() {
                return outDefend;
            }

            /**
             * Setters store the value as given; nothing checks that it is 0 or 1.
             */
            public void setOutDefend(int outDefend) {
                this.outDefend = outDefend;
            }

            public OutTimeBean getOutTime() {
                return outTime;
            }

            /**
             * Stores the given object itself, so later changes to it show through.
             */
            public void setOutTime(OutTimeBean outTime) {
                this.outTime = outTime;
            }

            public int getHomeDefend() {
                return homeDefend;
            }

            public void setHomeDefend(int homeDefend) {
                this.homeDefend = homeDefend;
            }

            public OutTimeBean getHomeTime() {
                return homeTime;
            }

            public void setHomeTime(OutTimeBean homeTime) {
                this.homeTime = homeTime;
            }

            public int getCancelDefend() {
                return cancelDefend;
            }

            public void setCancelDefend(int cancelDefend) {
                this.cancelDefend = cancelDefend;
            }

            public OutTimeBean getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(OutTimeBean cancelTime) {
                this.cancelTime = cancelTime;
            }

            public int getInfoHint() {
                return infoHint;
            }

            public void setInfoHint(int infoHint) {
                this.infoHint = infoHint;
            }

            public int getVoiceHint() {
                return voiceHint;
            }

            public void setVoiceHint(int voiceHint) {
                this.voiceHint = voiceHint;
            }

            public int getShakeHint() {
                return shakeHint;
            }

            public void setShakeHint(int shakeHint) {
                this.shakeHint = shakeHint;
            }

            /**
             * A schedule: taskDay is a comma list of English day names ("Monday,Friday"), taskTime
             * is "HH:mm:ss". Used for all three modes.
             */
            public static class OutTimeBean {

                /**
                 * The days stay one string; splitting on "," gives the names, e.g. "Monday,Friday"
                 * gives Monday and Friday.
                 */
                @SerializedName("taskDay")
                private String taskDay;

                @SerializedName("taskTime")
                private String taskTime;

                /**
                 * The only constructor. Gson has no no-argument constructor to call and creates
                 * the object without running this one, so fields absent from the JSON stay null.
                 */
                public OutTimeBean(String taskDay, String taskTime) {
                    this.taskDay = taskDay;
                    this.taskTime = taskTime;
                }

                public String getTaskDay() {
                    return taskDay;
                }

                public String getTaskTime() {
                    return taskTime;
                }
            }
        }
    }
}
