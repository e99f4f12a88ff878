/*
 * Receives a LocationInfo together with an errDetail String in a single callback.
 */
package com.renmeria.smartassistant.mvp.callbacks;

import com.renmeria.smartassistant.di.module.entity.LocationInfo;

public interface LocationListener {
    void onLocationChanged(LocationInfo info, String errDetail);
}
