/*
 * Groups a list of sub-devices of type T under one place. Gson reads placeName into roomName and
 * placeId into placeId, while type and subList use their own field names as JSON keys.
 */
package com.renmeria.smartassistant.awbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AWSubDevListWapper<T> implements Serializable {
    public int type;

    @SerializedName("placeName")
    public String roomName;

    @SerializedName("placeId")
    public int placeId;

    public List<T> subList;

    @Override
    public String toString() {
        return "AWSubDevListWapper{" +
                "type=" + type +
                ", roomName='" + roomName + '\'' +
                ", placeId=" + placeId +
                ", subList=" + subList +
                '}';
    }
}
