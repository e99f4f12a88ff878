/*
 * Receives the UserInfoBean when login succeeds, or the Throwable when it fails.
 */
package com.renmeria.smartassistant.mvp.callbacks;

import com.renmeria.smartassistant.di.module.entity.UserInfoBean;

public interface LoginCallback {
    void onSuccess(UserInfoBean bean);

    void onError(Throwable t);
}
