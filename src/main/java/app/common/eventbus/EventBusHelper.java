package app.common.eventbus;

import java.util.ArrayList;

import app.event.EventBusIndex;
import m.a.a.c;
import m.a.a.d;
import m.a.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

public final class EventBusHelper {

    public static final m.a.a.s.c subscriberIndex = new EventBusIndex();
    public static final f.e.a<String, Boolean> registrationCache = new f.e.a<>();

    /**
     * Walks up from the subscriber's class until the index returns non-null, stopping early at
     * java, android or androidx classes. The result is cached by class name, so each class is
     * walked only once.
     */
    public static boolean needsRegistration(Object subscriber) {
        boolean needRegistration;
        Class<?> cls = subscriber.getClass();
        final Boolean cached = registrationCache.getOrDefault(cls.getName(), null);
        if(cached != null) {
            return cached;
        } else {
            needRegistration = false;
            while(cls != null) {
                if(subscriberIndex.a(cls) != null) {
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
            // cls is null by now, so the key is taken from the subscriber again.
            registrationCache.put(subscriber.getClass().getName(), needRegistration);
            return needRegistration;
        }
    }

    public static void initEventBus() {
        d builder = c.b();
        builder.g = false;
        if(builder.j == null) {
            // Created only when absent, so existing entries in j are kept and the index is
            // appended.
            builder.j = new ArrayList<>();
        }
        builder.j.add(subscriberIndex);
        builder.a();
    }

    @m_2(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusHelper event) {
    }

    /**
     * Objects whose class chain has no indexed entry are skipped without touching the bus.
     */
    public static void unregisterIfNeeded(Object obj) {
        if(EventBusHelper.needsRegistration(obj)) {
            c eb = c.c();
            if(eb.a(obj)) {
                c.c().d(obj);
            }
        }
    }

}
