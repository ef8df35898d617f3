package com.tellalia.qipaoxian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.AppUtils;
import app.common.PrefsHelper;
import app.common.eventbus.EventBusHolder;
import app.net.api.GsonServiceClient;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

/**
 * Resets the app's process-wide singletons between tests (each test gets a new Application) and
 * waits for replies that arrive on the main looper.
 */
public abstract class AppTestBase {

    @After
    public void resetSingletons() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        EventBusHolder.eventBus = null;
        PrefsHelper.instance = null;
        AppUtils.savedToken = "";
        GsonServiceClient.SingletonHolder.INSTANCE.retrofit = null;
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
