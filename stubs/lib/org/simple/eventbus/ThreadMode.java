/*
 * Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus), written from this app's callers.
 * Says on which thread EventBus calls a @Subscriber method.
 */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main (UI) thread, posted through a Handler. The default. */
    MAIN,
    /** Directly, on the thread that called post. */
    POST,
    /** On a background thread. */
    ASYNC
}
