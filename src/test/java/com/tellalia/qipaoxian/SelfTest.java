/*
 * Tests the self page, tab 3 of MainActivity, in both login states. A token saved in prefs makes
 * the page load the user once it resumes. Logged out, the account items open LoginActivity, and
 * the result of that screen makes the page show the user. Logout and account cancel both clear the
 * token from prefs and from AppUtils. Intents started from the page are read one at a time from
 * the main activity's shadow.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.view.activity.AboutActivity;
import com.tellalia.qipaoxian.view.activity.LoginActivity;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.MyCollectActivity;
import com.tellalia.qipaoxian.view.activity.SuggestionActivity;
import com.tellalia.qipaoxian.view.fragment.SelfFragment;

import app.common.AppUtils;
import app.common.PrefsHelper;
import app.net.api.GsonServiceClient;
import app.ui.dialog.ProtocolDialogFragment;
import app.util.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelfTest extends AppTestBase {

    /**
     * Set by openSelf; startedClass and the result delivery read it.
     */
    private MainActivity main;

    private SelfFragment openSelf() {
        main = launchMain();
        main.indicatorTabLayout.getTabAt(3).select();
        // Waits for both the view and the resumed state before the test looks at the page.
        waitFor(() -> main.selfFragment.getView() != null && main.selfFragment.isResumed());
        return main.selfFragment;
    }

    /**
     * Pops the next started intent, so each click must be followed by exactly one call.
     */
    private String startedClass() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Reads saveToken straight from prefs with an empty default, so a missing key and a cleared
     * one read the same.
     */
    private static String savedToken() {
        return PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).prefs.getString("saveToken", "");
    }

    @Test
    public void aSavedTokenLogsInOnResumeAndLogoutResetsThePage() {
        // The token is stored before launch so it is already there when the page resumes.
        PrefsHelper.saveString(RuntimeEnvironment.getApplication(), "saveToken", loginToken());
        SelfFragment page = openSelf();
        waitFor(() -> "演示用户".contentEquals(page.loginOrUserNameACTV.getText()));
        // While logged in, the name label is disabled and both logout and cancel are shown.
        assertFalse(page.loginOrUserNameACTV.isEnabled());
        assertEquals(View.VISIBLE, page.logoutBtnACTV.getVisibility());
        assertEquals(View.VISIBLE, page.cancelBtnACTV.getVisibility());

        page.collectBtnACTV.performClick();
        assertEquals(MyCollectActivity.class.getName(), startedClass());
        page.suggestionBtnACTV.performClick();
        assertEquals(SuggestionActivity.class.getName(), startedClass());
        page.aboutBtnACTV.performClick();
        assertEquals(AboutActivity.class.getName(), startedClass());

        // Logout brings back the login prompt, hides both buttons and empties the token in prefs
        // and in memory.
        page.logoutBtnACTV.performClick();
        waitFor(() -> page.logoutBtnACTV.getVisibility() == View.GONE);
        assertEquals(ResourceUtils.getString(R.string.Self_Label_LoginOrRegister), page.loginOrUserNameACTV.getText().toString());
        assertEquals(View.GONE, page.cancelBtnACTV.getVisibility());
        assertEquals("", savedToken());
        assertEquals("", AppUtils.savedToken);
    }

    @Test
    public void loggedOutTheAccountItemsOpenLoginWhoseResultShowsTheUser() {
        SelfFragment page = openSelf();
        Intent login = null;
        // Logged out, the photo, name, collect and suggestion items each start LoginActivity for a
        // result; the last intent is kept to match the result delivered below.
        for (View item : new View[]{page.userPhotoIV, page.loginOrUserNameACTV, page.collectBtnACTV, page.suggestionBtnACTV}) {
            item.performClick();
            login = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }

        // Logs in through the service to get a real user, then hands it back as that screen's
        // RESULT_OK under sendUserInfo; the page then saves its token and shows the user.
        UserLoginCallbackBean.DataBean user = GsonServiceClient.SingletonHolder.INSTANCE.getService()
                .login("demo", "123456").blockingFirst().getData();
        Bundle result = new Bundle();
        result.putSerializable("sendUserInfo", user);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent().putExtras(result));
        waitFor(() -> "演示用户".contentEquals(page.loginOrUserNameACTV.getText()));
        assertEquals(user.getToken(), savedToken());
        assertEquals(View.VISIBLE, page.logoutBtnACTV.getVisibility());
    }

    @Test
    public void cancelAfterConfirmRemovesTheAccount() {
        // A new account is added and logged in, so removing it leaves the demo account used
        // elsewhere untouched.
        stub.accounts.put("sam", account("sam"));
        String token = GsonServiceClient.SingletonHolder.INSTANCE.getService().login("sam", "secret1").blockingFirst().getData().getToken();
        PrefsHelper.saveString(RuntimeEnvironment.getApplication(), "saveToken", token);
        SelfFragment page = openSelf();
        waitFor(() -> "sam".contentEquals(page.loginOrUserNameACTV.getText()));

        page.cancelBtnACTV.performClick();
        // Idling the main looper lets the confirm dialog show before its agree button is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ProtocolDialogFragment dialog = page.protocolDialog;
        dialog.getView().findViewById(R.id.tv_dialog_protocol_agree).performClick();
        waitFor(() -> page.cancelBtnACTV.getVisibility() == View.GONE);
        assertFalse(stub.accounts.containsKey("sam"));
        assertEquals("", savedToken());
        assertEquals("", AppUtils.savedToken);
    }

    /**
     * The nickname equals the username, so the page shows sam, and the password secret1 matches
     * the login above.
     */
    private static stub.VocabService.Account account(String name) {
        stub.VocabService.Account account = new stub.VocabService.Account();
        account.username = name;
        account.nickName = name;
        account.password = "secret1";
        account.email = name + "@example.com";
        return account;
    }
}
