/*
 * Groups a list of devices sharing one AWSubDevType with a place id; the element type T is left to
 * the caller.
 */
package com.renmeria.smartassistant.awbean;

import java.io.Serializable;
import java.util.List;

public class ShowInHomePageDevBean<T> implements Serializable {
    public AWSubDevType devType;
    public List<T> devs;
    public int placeId;

    public ShowInHomePageDevBean(AWSubDevType devType, List<T> devs, int placeId) {
        this.devType = devType;
        // The list is stored as given, so later changes the caller makes to it show through here.
        this.devs = devs;
        this.placeId = placeId;
    }

    @Override
    public String toString() {
        return "ShowInHomePageDevBean{" +
                "placeId=" + placeId +
                ", devType=" + devType +
                ", devs=" + devs +
                '}';
    }
}
