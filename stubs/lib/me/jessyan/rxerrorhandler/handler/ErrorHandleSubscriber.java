/*
 * Stand-in for RxErrorHandler's ErrorHandleSubscriber (me.jessyan.rxerrorhandler), written from this
 * app's callers (MVPArms' PermissionUtil subscribes with it). An RxJava 2 Observer whose errors go to
 * the given RxErrorHandler; subclasses supply onNext.
 */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        mHandler.handleError(t);
    }
}
