/*
 * One shared instance pushes every event through a single serialized PublishSubject, and receivers
 * filter it by class. Subscribers see only events sent after they subscribe. Disposables are
 * grouped per key in a synchronized map so that one unSubscribe call ends them all.
 */
package com.renmeria.smartassistant.rx;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 PublishSubject 的事件总线；另外按对象保存订阅，在页面销毁时用 unSubscribe 一并取消。
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets send be called from several threads, such as OkHttp callbacks, while
     * events are still delivered one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final HashMap<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    /**
     * 发送事件
     */
    public void send(Object event) {
        bus.onNext(event);
    }

    /**
     * 接收某一类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes instances of subclasses too.
        return bus.ofType(eventType);
    }

    /**
     * 保存订阅，key 一般是 Activity
     */
    public synchronized void addSubscription(Object key, Disposable disposable) {
        CompositeDisposable composite = subscriptions.get(key);
        if (composite == null) {
            composite = new CompositeDisposable();
            subscriptions.put(key, composite);
        }
        composite.add(disposable);
    }

    /**
     * 取消 key 名下的全部订阅
     */
    public synchronized void unSubscribe(Object key) {
        // The key is removed before disposing, so a later addSubscription under it starts a fresh
        // composite; a disposed one would dispose each new addition at once.
        CompositeDisposable composite = subscriptions.remove(key);
        if (composite != null) {
            composite.dispose();
        }
    }

    /** io 线程订阅，主线程接收 */
    public static <T> ObservableTransformer<T, T> subOnMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** io 线程订阅并接收 */
    public static <T> ObservableTransformer<T, T> subOnIO() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
