/*
 * Carries the summary of one area as a list entry: id, title, image name and device count. The id
 * is read into an int here, while AWArea reads the same key into a long.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AWAreaForList implements Serializable {
    /**
     * id : 26
     * title : 区域5
     * deviceCnt : 0
     * img : yc
     */

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String areaName;
    @SerializedName("img")
    public String img;
    @SerializedName("deviceCnt")
    public int deviceCnt;

    @Override
    public String toString() {
        return "AWAreaForList{" +
                "id=" + id +
                ", areaName='" + areaName + '\'' +
                ", img='" + img + '\'' +
                ", deviceCnt=" + deviceCnt +
                '}';
    }
}
