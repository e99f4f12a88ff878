package com.renmeria.smartassistant.di.module.entity;

import com.renmeria.smartassistant.awbean.AWSubDevices;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * WebSocket reply of the Networking action, e.g.
 * {"action":"Networking","status":1,"code":"Success","data":[{子设备}, ...]}
 * Only data is kept: the sub-devices the gateway found while in network mode. The receivers check
 * action and code on the raw JSON before parsing it into this class.
 */
public class WrapperRspEntityTest {

    /**
     * Null when the message has no "data" key.
     */
    @SerializedName("data")
    public List<AWSubDevices> data;

    public List<AWSubDevices> getData() {
        return data;
    }

}
