/*
 * Stand-in for the MVPArms framework's Lifecycleable, written from this app's callers: a screen that
 * publishes its lifecycle events (rxlifecycle2's ActivityEvent / FragmentEvent) for RxLifecycleUtils.
 * It is an IView too: the app's biz classes overload on (IView) and (Lifecycleable) and the screens
 * (both) pass themselves, e.g. HomeFragment to RemoteControlBiz.sendOrder, which then picks the
 * Lifecycleable variant.
 */
package com.jess.arms.integration.lifecycle;

import com.jess.arms.mvp.IView;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> extends IView {
    Subject<E> provideLifecycleSubject();
}
