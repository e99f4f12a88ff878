/*
 * Carries one voice command (order, type, place, value, text, title and an all flag) and prints
 * itself as JSON.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.Gson;

public class VoiceCtrlBean {

    public VoiceCtrlBean(String order, String type, String place, String value, String text, String title, boolean isAll) {
        this.order = order;
        this.type = type;
        this.place = place;
        this.value = value;
        this.text = text;
        this.title = title;
        this.isAll = isAll;
    }

    public String order;
    public String type;
    public String place;
    public String value;
    public String text;
    public String title;
    public boolean isAll;


    /**
     * Builds a new Gson on each call and uses field names as keys. Order "a" with isAll false and
     * every other field null gives {"order":"a","isAll":false}, because Gson drops null fields by
     * default.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
