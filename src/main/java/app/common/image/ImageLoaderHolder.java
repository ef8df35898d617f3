/*
 * Lazily creates one instance with double-checked locking on a volatile field; requestHolder is
 * static, so every ImageLoader shares one slot.
 */
package app.common.image;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoaderHolder {
    public static volatile ImageLoaderHolder instance;
    public static Lock instanceLock = new ReentrantLock();

    public static RequestBuilderHolder requestHolder;

    public static ImageLoaderHolder getInstance() {
        if (instance == null) {
            instanceLock.lock();
            if (instance == null) {
                instance = new ImageLoaderHolder();
            }
            instanceLock.unlock();
        }
        return instance;
    }
}
