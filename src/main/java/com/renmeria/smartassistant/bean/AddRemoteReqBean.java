/*
 * Write-only Gson model for the add-remote request. Callers fill ItemBean, wrap it in DataBean and
 * set action, then serialize the result, e.g. with MyRequestBody.create.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson request body for AddRemoteControl (添加遥控器):
 * {"action":"AddRemoteControl","data":{"Item":{"type":1,"model":120,"title":"客厅电视","img":"",
 * "place_id":7,"device_id":"XE0000000001-07","key_list":[{"key":"0","val":"...","img":"-1","title":"开"}]}}}
 * "Item" is capitalised, as in the EditRemoteControl body RemoteControlBiz builds. key_list is
 * only set for a DIY remote; left null, Gson leaves it out.
 */
public class AddRemoteReqBean {

    /**
     * The operation name, "AddRemoteControl" for this request.
     */
    @SerializedName("action")
    private String action;

    /**
     * Left null, the whole "data" key is omitted.
     */
    @SerializedName("data")
    private DataBean data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The only wrapper around the item, so the JSON nests as data.Item.
     */
    public static class DataBean {

        @SerializedName("Item")
        private ItemBean item;

        public void setItem(ItemBean item) {
            this.item = item;
        }

        /**
         * Setters only: nothing here reads the values back, they exist to be serialized.
         */
        public static class ItemBean {

            /**
             * The int fields type, model and place_id are always written, as 0 when never set,
             * while unset String and list fields are left out.
             */
            @SerializedName("type")
            private int type;               // 遥控器类型

            @SerializedName("model")
            private int model;              // 型号（码库 keyfile），自编遥控为 0

            @SerializedName("title")
            private String title;           // 遥控器名称

            @SerializedName("img")
            private String img;             // 图片名称

            @SerializedName("place_id")
            private int place_id;           // 区域 id

            @SerializedName("device_id")
            private String device_id;       // 绑定的场景控 sn

            /**
             * Entries go out in list order as the JSON array.
             */
            @SerializedName("key_list")
            private List<KeyListBean> key_list;   // 自编按键

            public void setType(int type) {
                this.type = type;
            }

            public void setModel(int model) {
                this.model = model;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPlace_id(int place_id) {
                this.place_id = place_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            /**
             * The list is stored as passed, not copied, so entries added after this call still
             * reach the JSON.
             */
            public void setKey_list(List<KeyListBean> key_list) {
                this.key_list = key_list;
            }

            /**
             * Same fields as RemoteKeyDetailResultBean.KeyListBean, so a saved key reads back the
             * same way.
             */
            public static class KeyListBean {

                /**
                 * All four are strings, so number-like values such as img "-1" go out quoted, as
                 * in the sample.
                 */
                @SerializedName("key")
                private String key;     // 按键名

                @SerializedName("val")
                private String val;     // 按键码值

                @SerializedName("img")
                private String img;     // 按键图片序号

                @SerializedName("title")
                private String title;   // 按键文字

                public void setKey(String key) {
                    this.key = key;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
