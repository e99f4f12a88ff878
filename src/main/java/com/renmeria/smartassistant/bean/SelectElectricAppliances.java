/*
 * Gson mapping of appliance counts. type starts at -2 and keeps that value when the JSON has no
 * "type" key, because the implicit no-arg constructor runs.
 */
package com.renmeria.smartassistant.bean;

import com.google.gson.annotations.SerializedName;

public class SelectElectricAppliances {
    @SerializedName("type")
    public int type=-2;
    @SerializedName("onlineNum")
    public int onLineCount;
    @SerializedName("total")
    public int totalCount;
}
