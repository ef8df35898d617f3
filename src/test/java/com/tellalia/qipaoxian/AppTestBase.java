package com.tellalia.qipaoxian;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.tellalia.qipaoxian.view.activity.MainActivity;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.PrefsHelper;
import app.common.eventbus.EventBusHolder;
import app.logging.LoggerHolder;
import app.net.api.GsonServiceClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.VocabService;

/**
 * Resets the app's process-wide singletons between tests (each test gets a new Application) and
 * waits for replies that arrive on the main looper.
 */
public abstract class AppTestBase {

    /** The service stand-in, started once and shared by the tests. */
    public static VocabService stub;

    @BeforeClass
    public static void startStub() {
        if (stub == null) {
            stub = new VocabService();
            stub.start();
        }
        System.setProperty("qipaoxian.host", stub.host());
    }

    @After
    public void resetSingletons() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        EventBusHolder.eventBus = null;
        PrefsHelper.instance = null;
        LoggerHolder.logger.sinks.clear();
        AppUtils.savedToken = "";
        BaseActivity.toast = null;
        GsonServiceClient.SingletonHolder.INSTANCE.retrofit = null;
    }

    /** Grants the five permissions that WelcomeActivity checks. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs the demo account in through the app's own service client and returns its token. */
    public static String loginToken() {
        return GsonServiceClient.SingletonHolder.INSTANCE.getService().login("demo", "123456").blockingFirst().getData().getToken();
    }

    public static MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Selects the main tabs in turn, each followed by settle(). */
    public static void selectTabs(MainActivity main, int... tabs) {
        for (int tab : tabs) {
            main.indicatorTabLayout.getTabAt(tab).select();
            settle();
        }
    }

    /** Runs the main looper for half a second, so that replies in flight arrive. */
    public static void settle() {
        int[] steps = {25};
        waitFor(() -> --steps[0] == 0);
    }

    /** Runs the main looper (20 ms of its clock a step) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
