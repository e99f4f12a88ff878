/*
 * Stand-in for AndroidEventBus's EventBus (org.simple.eventbus), written from this app's callers.
 * register(Object) collects the object's @Subscriber methods (in its class and superclasses, private
 * ones too); post(event, tag) calls each registered method whose tag equals the tag and whose
 * parameter type accepts the event (primitive parameters take their boxed values), on the thread
 * that its ThreadMode names.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    /** Registered objects and their subscriber methods. */
    private final Map<Object, List<Subscription>> mSubscribers = new IdentityHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber ann = m.getAnnotation(Subscriber.class);
                if (ann == null || m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers())) {
                    continue;
                }
                m.setAccessible(true);
                found.add(new Subscription(subscriber, m, ann.tag(), ann.mode(), box(m.getParameterTypes()[0])));
            }
        }
        synchronized (mSubscribers) {
            if (!mSubscribers.containsKey(subscriber)) {
                // This stub keeps a strong reference to each registered object until unregister,
                // unlike AndroidEventBus, which holds subscribers through weak references.
                mSubscribers.put(subscriber, found);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        post(event, Subscriber.DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null || tag == null) {
            return;
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (mSubscribers) {
            for (List<Subscription> subs : mSubscribers.values()) {
                for (Subscription s : subs) {
                    if (tag.equals(s.tag) && s.eventType.isAssignableFrom(event.getClass())) {
                        targets.add(s);
                    }
                }
            }
        }
        for (Subscription s : targets) {
            switch (s.mode) {
                case POST:
                    invoke(s, event);
                    break;
                case ASYNC:
                    // ASYNC methods run on a pool of threads here, so two events may be handled at
                    // once and out of order, unlike AndroidEventBus, which queues them on one
                    // background HandlerThread.
                    mAsyncExecutor.execute(() -> invoke(s, event));
                    break;
                case MAIN:
                default:
                    mMainHandler.post(() -> {
                        // Skipped when the object was unregistered before its turn came.
                        if (isRegistered(s.target)) {
                            invoke(s, event);
                        }
                    });
                    break;
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        synchronized (mSubscribers) {
            return mSubscribers.containsKey(subscriber);
        }
    }

    private static void invoke(Subscription s, Object event) {
        try {
            s.method.invoke(s.target, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + s.method + " failed", e.getCause());
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.e(TAG, "cannot call subscriber " + s.method, e);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> eventType;

        Subscription(Object target, Method method, String tag, ThreadMode mode, Class<?> eventType) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.eventType = eventType;
        }
    }
}
