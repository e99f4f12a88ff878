/*
 * Stand-in for the MVPArms framework's RxLifecycleUtils, written from this app's callers. The
 * binding is rxlifecycle2's: a stream ends at the event matching the one it was subscribed in
 * (created -> destroyed, ...).
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(Lifecycleable lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        Observable<?> events = lifecycleable.provideLifecycleSubject();
        // This stub picks the binding by whether the object is an Activity or a support Fragment,
        // while MVPArms picks it by the ActivityLifecycleable or FragmentLifecycleable interface.
        if (lifecycleable instanceof Activity) {
            return RxLifecycleAndroid.bindActivity((Observable<ActivityEvent>) events);
        } else if (lifecycleable instanceof Fragment) {
            return RxLifecycleAndroid.bindFragment((Observable<FragmentEvent>) events);
        }
        throw new IllegalArgumentException("Lifecycleable is neither an Activity nor a Fragment");
    }
}
