/*
 * Returns transformers for compose() that subscribe upstream on the io scheduler and deliver
 * results on the Android main thread, one for Observable and one for Flowable.
 */
package com.renmeria.netlib.retrofit.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：在 io 线程订阅，在主线程接收结果。
 */
public class RxGenericHelper {

    public static <T> ObservableTransformer<T, T> subIoObMain() {
        // Use as source.compose(RxGenericHelper.subIoObMain()); T is inferred from the source.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableSubIoObMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
