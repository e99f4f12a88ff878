/*
 * Receives either a List of AreaBean results or the Throwable describing the failure.
 */
package com.renmeria.smartassistant.mvp.callbacks;

import com.renmeria.smartassistant.di.module.entity.AreaBean;

import java.util.List;

public interface GetAreaListCallback {
    void onSuccess(List<AreaBean> areas);

    void onError(Throwable e);
}
