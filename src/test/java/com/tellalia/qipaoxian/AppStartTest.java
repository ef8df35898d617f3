/*
 * Robolectric tests of the start flow and the log switch. The first test agrees to the protocol
 * and sees MainActivity start only after a second of looper time. It also checks that a later
 * start skips the dialog. The second test denies one permission and then disagrees, and the third
 * toggles the installed log filter. AppTestBase clears the singletons after each test, so each
 * test starts from the application's own setup.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import com.tellalia.qipaoxian.application.MyApplication;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.WelcomeActivity;

import app.common.PrefsHelper;
import app.common.SwitchFilter;
import app.logging.LoggerHolder;
import app.util.ResourceUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void agreedStartOpensMainWithFourTabsAndLaterStartsSkipTheDialog() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.instance);
        // The application installs exactly one log sink at startup.
        assertEquals(1, LoggerHolder.logger.sinks.size());
        // All five permissions are granted up front here; in the second test the request is
        // answered by hand.
        grantPermissions();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.protocolDialog.getView().findViewById(R.id.tv_dialog_protocol_agree).performClick();
        // Agreeing stores the flag at once.
        assertTrue(PrefsHelper.getInstance(app).prefs.getBoolean("isAgreeProtocol", false));
        // peek does not consume the intent, and nothing has started yet because the start is
        // delayed.
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The main page is built from the very intent that welcome sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, main.indicatorTabLayout.getTabCount());

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The flag was stored earlier in this test, so no dialog is created.
        assertNull(again.protocolDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedPermissionIsToastedAndTheStartGoesOnToTheProtocol() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(124, asked.requestCode);
        assertEquals(5, asked.requestedPermissions.length);
        // A new int array is all 0, which is PERMISSION_GRANTED, so only the third permission is
        // denied.
        int[] results = new int[5];
        results[2] = PackageManager.PERMISSION_DENIED;
        welcome.onRequestPermissionsResult(124, asked.requestedPermissions, results);
        assertEquals("权限请求失败请进入设置界面授权", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        welcome.protocolDialog.getView().findViewById(R.id.tv_dialog_protocol_disagree).performClick();
        assertTrue(welcome.isFinishing());
        // Disagreeing finishes the page without storing consent; the flag reads its false default.
        assertFalse(PrefsHelper.getInstance(welcome).prefs.getBoolean("isAgreeProtocol", false));
    }

    @Test
    public void logLinesReachTheLogOnlyWhenTheInstalledSwitchIsOn() {
        SwitchFilter installed = (SwitchFilter) LoggerHolder.logger.sinks.get(0);
        // The sink installed at start is a SwitchFilter that is switched off.
        assertFalse(installed.enabled);
        ShadowLog.clear();
        ResourceUtils.log("switched off");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(line -> line.msg.contains("switched off")));

        // An enabled SwitchFilter around the same writer replaces it.
        LoggerHolder.logger.sinks.set(0, new SwitchFilter(installed.writer, true));
        ResourceUtils.log("switched on");
        // The message comes at the end of the printed line, so endsWith finds it even when other
        // text comes before it.
        ShadowLog.LogItem line = ShadowLog.getLogs().stream().filter(item -> item.msg.endsWith("switched on")).findFirst().get();
        // The tag must be one digit followed by LoggerInfo; the tag itself serves as the failure
        // message.
        assertTrue(line.tag, line.tag.matches("[0-9]LoggerInfo"));
        // ResourceUtils.log writes at DEBUG.
        assertEquals(Log.DEBUG, line.type);
    }
}
