package com.renmeria.smartassistant.websocket.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WebSocket request {"action":"GetData","data":{"key":{}}}, written with Gson.
 */
public class RequestDataBean {

    @SerializedName("action")
    private String action;

    @SerializedName("data")
    private DataBean data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("key")
        private KeyBean key;

        public void setKey(KeyBean key) {
            this.key = key;
        }

        /**
         * Carries no values; DeviceCtlService sends it as an empty object.
         */
        public static class KeyBean {
        }
    }
}
