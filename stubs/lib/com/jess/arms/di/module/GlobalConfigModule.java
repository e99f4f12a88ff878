/*
 * Stand-in for the MVPArms framework's GlobalConfigModule, written from this app's callers: the
 * options a ConfigModule may set in applyOptions before the AppComponent is built.
 */
package com.jess.arms.di.module;

import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.mErrorListener = builder.errorListener != null ? builder.errorListener
                : (context, t) -> Log.w("RxErrorHandler", "unhandled error", t);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The listener the AppComponent's RxErrorHandler hands errors to. */
    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener;
    }

    public static final class Builder {
        private ResponseErrorListener errorListener;

        public Builder() {
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
