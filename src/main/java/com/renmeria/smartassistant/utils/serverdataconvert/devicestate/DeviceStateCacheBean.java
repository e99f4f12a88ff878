/*
 * Mutable cache entry pairing a sub-device sid with its last accepted status and the time
 * DeviceStateCache compares against.
 */
package com.renmeria.smartassistant.utils.serverdataconvert.devicestate;

public class DeviceStateCacheBean {
    public String sid;
    public int state;
    public long timestamp;

    public DeviceStateCacheBean() {
    }

    public DeviceStateCacheBean(String sid, int subDevStatus, long time) {
        this.sid = sid;
        state = subDevStatus;
        timestamp = time;
    }
}
