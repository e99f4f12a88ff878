/*
 * Reports whether an area operation succeeded, passing the Throwable on failure.
 */
package com.renmeria.smartassistant.mvp.callbacks;

public interface BaseAreaCallback {
    void onSuccess();

    void onError(Throwable e);
}
