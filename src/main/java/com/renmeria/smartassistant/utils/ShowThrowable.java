/*
 * Carries a response message as a throwable and decides whether that message should be shown to
 * the user.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;

import com.renmeria.smartassistant.di.module.entity.WrapperRspEntity;

public class ShowThrowable extends Throwable{

    private boolean   needShowToUser=false;

    public ShowThrowable(WrapperRspEntity resp) {
        super(resp.getMsg());
        // Only this status code marks the message as user-facing; every other status leaves the
        // flag false.
        if(resp.getStatus()==-2008) {
            needShowToUser=true;
        }
    }

    /**
     * Shows a toast only when flagged, and returns the flag so callers know whether the error was
     * already reported.
     */
    public boolean show(Context context){
        if(needShowToUser)
            ToastUtill.showToast(context,getMessage());
        return needShowToUser;
    }

}
