/*
 * Drives the login screen under Robolectric. Each test builds LoginActivity, takes its
 * LoginFragment from the container, fills the account, password and agreement box through login,
 * then checks toasts, the activity result or the intents the links start. The stub inherited from
 * AppTestBase answers the service calls, and waitFor lets the asynchronous replies arrive. One
 * test also checks the scheme of the service client's base URL and what the app logger writes.
 * That test restores the host property and drops the client's cached retrofit so later tests build
 * it afresh.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.view.activity.LoginActivity;
import com.tellalia.qipaoxian.view.activity.PrivacyProtocolActivity;
import com.tellalia.qipaoxian.view.activity.RegisterOrForgetActivity;
import com.tellalia.qipaoxian.view.fragment.LoginFragment;

import app.common.SwitchFilter;
import app.logging.LoggerHolder;
import app.net.api.GsonServiceClient;
import app.util.ResourceUtils;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * Set by openLogin and read by the assertions and by assertOpens, so openLogin must run before
     * either.
     */
    private LoginActivity activity;

    /**
     * setup() moves the activity through create, start and resume, so the fragment is already in
     * the container when it is looked up by id.
     */
    private LoginFragment openLogin() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_empty_container_content);
    }

    /**
     * The fields are filled before the click because the button reads them when clicked; every
     * check on empty input and on the agreement box happens on that click.
     */
    private static void login(LoginFragment page, String account, String password, boolean agreed) {
        page.inputAccountEt.setText(account);
        page.inputPwdEt.setText(password);
        page.isAgreeProtocolCb.setChecked(agreed);
        page.loginBtnTv.performClick();
    }

    @Test
    public void loginReturnsTheUserToTheCaller() {
        LoginFragment page = openLogin();
        // A fresh login page has an empty title and a hidden back button.
        assertEquals("", activity.titleACTV.getText().toString());
        assertEquals(View.INVISIBLE, activity.backBtnIV.getVisibility());
        login(page, "demo", "123456", true);
        // The login reply arrives asynchronously, so the test waits for the activity to finish
        // itself before reading its result.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        UserLoginCallbackBean.DataBean user = (UserLoginCallbackBean.DataBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("sendUserInfo");
        assertEquals("演示用户", user.getUserInfo().getNickName());
        assertTrue(stub.host().length() > 0 && !user.getToken().isEmpty());
    }

    @Test
    public void theServiceIsReachedOverHttpsAndItsLogKeepsNoPasswordOrToken() {
        // With the host property cleared, getService builds its base URL without that override,
        // and the https check applies to that URL.
        String host = System.clearProperty("qipaoxian.host");
        GsonServiceClient.SingletonHolder.INSTANCE.getService();
        boolean https = GsonServiceClient.SingletonHolder.INSTANCE.retrofit.baseUrl().isHttps();
        // Restores the property and nulls the cached retrofit so the next getService builds a
        // client for the test host again.
        System.setProperty("qipaoxian.host", host);
        GsonServiceClient.SingletonHolder.INSTANCE.retrofit = null;
        assertTrue(https);

        // Swaps the first sink for a SwitchFilter on the same writer with its flag true, and
        // clears ShadowLog so only lines from this login are collected.
        SwitchFilter installed = (SwitchFilter) LoggerHolder.logger.sinks.get(0);
        LoggerHolder.logger.sinks.set(0, new SwitchFilter(installed.writer, true));
        ShadowLog.clear();
        LoginFragment page = openLogin();
        login(page, "demo", "123456", true);
        waitFor(activity::isFinishing);
        String token = ((UserLoginCallbackBean.DataBean) shadowOf(activity).getResultIntent()
                .getSerializableExtra("sendUserInfo")).getToken();
        // Only lines whose tag ends in LoggerInfo count. The joined text must mention usernameLogo
        // but contain neither the typed password nor the returned token, and it is also the
        // assertion message, so a failure prints it.
        String log = ShadowLog.getLogs().stream().filter(line -> line.tag.endsWith("LoggerInfo"))
                .map(line -> line.msg).collect(Collectors.joining("\n"));
        assertTrue(log, log.contains("usernameLogo") && !log.contains("123456") && !log.contains(token));
    }

    @Test
    public void checksRunInOrderAndARefusalShowsTheServiceMessage() {
        LoginFragment page = openLogin();
        // The toasts fix the order of checks: empty account first, then empty password, then the
        // unchecked agreement box, and only then is the service called.
        login(page, "", "123456", true);
        assertEquals("请输入您的帐号", ShadowToast.getTextOfLatestToast());
        login(page, "demo", "", true);
        assertEquals("请输入您的密码", ShadowToast.getTextOfLatestToast());
        login(page, "demo", "123456", false);
        assertEquals(ResourceUtils.getString(R.string.Login_Msg_PrivacyTip4), ShadowToast.getTextOfLatestToast());
        login(page, "demo", "wrong", true);
        // A wrong password brings back the service's refusal as a toast, and the activity stays
        // open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void linksOpenTheProtocolAndAccountPages() {
        LoginFragment page = openLogin();
        // Service and privacy links both open PrivacyProtocolActivity, told apart by
        // sendProtocolType 1 and 0; forget and register open RegisterOrForgetActivity with
        // defaultParam1 2 and 1.
        assertOpens(page.serviceProtocolBtnTv, PrivacyProtocolActivity.class, "sendProtocolType", 1);
        assertOpens(page.privacyProtocolBtnTv, PrivacyProtocolActivity.class, "sendProtocolType", 0);
        assertOpens(page.forgetBtnTv, RegisterOrForgetActivity.class, "defaultParam1", 2);
        assertOpens(page.registerBtnTv, RegisterOrForgetActivity.class, "defaultParam1", 1);
    }

    /**
     * Each call pops the next started intent from the shadow, so it sees only the intent its own
     * click started; the default of -1 makes a missing extra fail the value check.
     */
    private void assertOpens(View link, Class<?> target, String key, int value) {
        link.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), opened.getComponent().getClassName());
        assertEquals(value, opened.getIntExtra(key, -1));
    }
}
