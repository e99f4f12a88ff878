/*
 * Base Observer whose empty onSubscribe and onComplete let subclasses implement only onNext.
 * Errors are logged and swallowed unless a subclass overrides onError.
 */
package com.renmeria.netlib.retrofit;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的观察者基类。onNext 必须实现；onError 默认只打印错误，子类可覆盖后再调用 super.onError。
 */
public abstract class RxJavaObserver<T> implements Observer<T> {

    private static final String TAG = "RxJavaObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    /**
     * Nothing is rethrown, so the stream just ends after logging.
     */
    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e);
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
