/*
 * Stand-in for AndroidEventBus's @Subscriber annotation (org.simple.eventbus), written from this
 * app's callers. Marks a one-parameter method of a registered object as a receiver of the events
 * posted with its tag.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /** Tag of the events posted without one (EventBus.post(Object)). */
    String DEFAULT_TAG = "default_tag";

    String tag() default DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
