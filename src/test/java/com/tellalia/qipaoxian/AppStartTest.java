package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tellalia.qipaoxian.application.MyApplication;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.WelcomeActivity;

import app.common.PrefsHelper;
import app.logging.LoggerHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void agreedStartOpensMainWithFourTabsAndLaterStartsSkipTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.instance);
        assertEquals(1, LoggerHolder.logger.sinks.size());
        grantPermissions();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.protocolDialog.getView().findViewById(R.id.tv_dialog_protocol_agree).performClick();
        assertTrue(PrefsHelper.getInstance(app).prefs.getBoolean("isAgreeProtocol", false));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.indicatorTabLayout.getTabCount());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(again.protocolDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
