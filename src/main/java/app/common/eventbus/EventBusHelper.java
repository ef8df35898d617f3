/*
 * Installs the default EventBus with the generated subscriber index and decides per class whether
 * an object has indexed subscriber methods, so unregisterIfNeeded touches the bus only for such
 * objects. initEventBus must run before anything first calls EventBus.getDefault(), since
 * installDefaultEventBus throws once a default instance exists. Answers are cached by class name
 * in one static map.
 */
package app.common.eventbus;

import androidx.collection.ArrayMap;

import app.event.EventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public final class EventBusHelper {

    public static final SubscriberInfoIndex subscriberIndex = new EventBusIndex();
    public static final ArrayMap<String, Boolean> registrationCache = new ArrayMap<>();

    public static boolean needsRegistration(Object subscriber) {
        boolean needRegistration;
        Class<?> cls = subscriber.getClass();
        final Boolean cached = registrationCache.getOrDefault(cls.getName(), null);
        if(cached != null) {
            return cached;
        } else {
            needRegistration = false;
            // Walks up the superclasses until one is in the index or its name starts with "java"
            // or "android"; java.lang.Object ends any walk that finds no match.
            while(cls != null) {
                if(subscriberIndex.getSubscriberInfo(cls) != null) {
                    needRegistration = true;
                    cls = null;
                } else {
                    String name = cls.getName();
                    if(name.startsWith("java")
                            || name.startsWith("android")
                            || name.startsWith("androidx")) {
                        cls = null;
                    } else {
                        cls = cls.getSuperclass();
                    }
                }
            }
            // Negative answers are cached too, keyed by the subscriber's own class name rather
            // than by the ancestor that matched.
            registrationCache.put(subscriber.getClass().getName(), needRegistration);
            return needRegistration;
        }
    }

    public static void initEventBus() {
        EventBusBuilder builder = EventBus.builder();
        // With inheritance off, an event reaches only subscribers of its exact class, not those of
        // its supertypes.
        builder.eventInheritance(false);
        // The index is added to any indexes the builder already holds.
        builder.addIndex(subscriberIndex);
        builder.installDefaultEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusHelper event) {
    }

    public static void unregisterIfNeeded(Object obj) {
        if(EventBusHelper.needsRegistration(obj)) {
            EventBus eb = EventBus.getDefault();
            if(eb.isRegistered(obj)) {
                EventBus.getDefault().unregister(obj);
            }
        }
    }

}
