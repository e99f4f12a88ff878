/*
 * Builds the JSON body for a request: a top-level map holding the action name and other top-level
 * keys, plus an optional nested map stored under "data". toString puts the data map into the
 * top-level map and serializes it with Gson, and build wraps that JSON text as a RequestBody.
 */
package com.renmeria.smartassistant.net;

import com.renmeria.smartassistant.bean.Page;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBuilder {

    private HashMap<String, Object> actionMap;
    private static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    private HashMap<String, Object> data;

    /**
     * For example new RequestBuilder("list").putSource().putData("id", 5) serializes to keys
     * action, source and data, where data is {"id":5}; HashMap does not fix the key order.
     */
    public RequestBuilder(String action) {
        actionMap = new HashMap<>();
        actionMap.put("action", action);
    }

    /**
     * A later put with the same key replaces the earlier value, including "action" itself.
     */
    public RequestBuilder putParam(String key, Object value) {
        actionMap.put(key, value);
        return this;
    }

    public RequestBuilder putData(String key, Object value) {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put(key, value);
        return this;
    }

    /**
     * Adds the object from Page.createDefult() as "page" inside data, replacing any earlier "page"
     * value.
     */
    public RequestBuilder putPage() {
        if (data == null) {
            data = new HashMap<>();
        }
        data.put("page", Page.createDefult());
        return this;
    }

    public RequestBuilder putSource() {
        actionMap.put("source", "android");
        return this;
    }

    public RequestBuilder putFlavor() {
        actionMap.put("appFrom", "migood");
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(mediaType, toString());
    }

    @Override
    public String toString() {
        // This overwrites "data" every time it runs, so calling build or toString again picks up
        // values added in between.
        actionMap.put("data", data);
        return new Gson().toJson(actionMap);
    }
}
