package app.common.eventbus;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

public class EventBusHolder {
    public static EventBus eventBus;
    public static Lock eventBusLock = new ReentrantLock();
    /**
     * Stores the result of EventBus.getDefault() on the first call; later calls return that stored
     * object.
     */
    public static EventBus getEventBus() {
        if(eventBus == null) {
            eventBusLock.lock();
            if(eventBus == null) {
                eventBus = EventBus.getDefault();
            }
            eventBusLock.unlock();
        }
        return eventBus;
    }
}
