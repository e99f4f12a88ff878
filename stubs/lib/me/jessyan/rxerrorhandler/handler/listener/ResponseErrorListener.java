/*
 * Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler), written from this
 * app's callers. The app's own reaction to an error that reached an RxErrorHandler.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
