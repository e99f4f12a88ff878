/*
 * Serializes any object with a new default Gson, which leaves null fields out, and wraps the text
 * as a UTF-8 JSON request body.
 */
package com.renmeria.netlib.retrofit;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把 Map 或 bean 转成 JSON 请求体，例如 {"action":..,"data":{..}}。
 */
public class MyRequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody create(Object params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
