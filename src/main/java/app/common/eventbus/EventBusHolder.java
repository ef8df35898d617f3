package app.common.eventbus;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import m.a.a.c;

public class EventBusHolder {
    public static c eventBus;
    public static Lock eventBusLock = new ReentrantLock();
    /**
     * Stores the result of c.c() on the first call; later calls return that stored object.
     */
    public static c getEventBus() {
        if(eventBus == null) {
            eventBusLock.lock();
            if(eventBus == null) {
                eventBus = c.c();
            }
            eventBusLock.unlock();
        }
        return eventBus;
    }
}
