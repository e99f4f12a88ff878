package com.renmeria.smartassistant.di.module.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GetRemoteControl 返回的遥控器详情，key_list 为该遥控器下保存的全部按键。
 */
public class RemoteKeyDetailResultBean {

    /**
     * Null when the response has no "key_list" key.
     */
    @SerializedName("key_list")
    private List<KeyListBean> key_list;

    public List<KeyListBean> getKey_list() {
        return key_list;
    }

    /**
     * One key: {"key":"0","val":"...","title":"开","img":"-1"}
     * key names the key (it is what sendOrder sends), val holds its learned IR code. A key shown as
     * text has a title; a key shown as a picture has no title and img holds the picture index.
     */
    public static class KeyListBean {

        @SerializedName("key")
        private String key;     // 按键名

        @SerializedName("val")
        private String val;     // 按键码值

        @SerializedName("title")
        private String title;   // 按键文字

        @SerializedName("img")
        private String img;     // 按键图片序号

        /**
         * A key with only its code; title and img stay null.
         */
        public KeyListBean(String key, String val) {
            this.key = key;
            this.val = val;
        }

        public KeyListBean(String key, String val, String title, String img) {
            this.key = key;
            this.val = val;
            this.title = title;
            this.img = img;
        }

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
