/*
 * Shared error handlers: onError shows the network-error toast and prints the stack trace, while
 * printError only logs the message.
 */
package com.renmeria.smartassistant.utils;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.app.AppContext;
import com.lordario.SLog;

public class RxGenericOnError {

    public static void onError(Throwable e){
        ToastUtill.showToast(AppContext.getContext(), R.string.net_error);
        e.printStackTrace();
    }

    public static void printError(Throwable e){
        SLog.e(e.getMessage());
    }
}
