/*
 * Tests the update check against the stub's version fields. MainActivity checks on launch and
 * AboutActivity on a tap. When the offered version counts as newer, an AppUpdateDialogFragment is
 * added under its class name as tag. Its confirm opens the download URL. Its cancel either stores
 * the ignored version or, for a mandatory update on the main screen, finishes the activity.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellalia.qipaoxian.view.activity.AboutActivity;
import com.tellalia.qipaoxian.view.activity.MainActivity;

import app.common.PrefsHelper;
import app.util.ResourceUtils;
import app.vocab.main.ui.dialog.AppUpdateDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppTestBase {

    private static final String URL = "https://service.example/download/qipaoxian-1.0.1.apk";

    /**
     * Sets every update field of the stub; mustUpdate 1 makes the offer mandatory, 0 optional.
     */
    private static void offer(String url, int mustUpdate) {
        stub.versionName = "1.0.1";
        stub.versionDesc = "新增单词本";
        stub.downloadUrl = url;
        stub.mustUpdate = mustUpdate;
    }

    /**
     * Restores an optional offer at version 1.0.0, so a test that sets nothing is offered nothing
     * newer.
     */
    @After
    public void restoreVersion() {
        offer(URL, 0);
        stub.versionName = "1.0.0";
    }

    private static AppUpdateDialogFragment dialogOf(FragmentActivity activity) {
        return (AppUpdateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment");
    }

    /**
     * The dialog is added after the asynchronous check reply, so this waits for both the fragment
     * and its view.
     */
    private static AppUpdateDialogFragment awaitDialog(FragmentActivity activity) {
        waitFor(() -> dialogOf(activity) != null && dialogOf(activity).getView() != null);
        return dialogOf(activity);
    }

    @Test
    public void aNewerVersionIsOfferedOnOpenAndConfirmOpensItsUrl() {
        offer(URL, 0);
        MainActivity main = launchMain();
        AppUpdateDialogFragment dialog = awaitDialog(main);
        assertEquals("1.0.1", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_update_version)).getText().toString());
        assertEquals("新增单词本", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_update_desc)).getText().toString());
        // Confirm starts an ACTION_VIEW intent whose data is the download URL.
        dialog.getView().findViewById(R.id.tv_dialog_update_confirm).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
    }

    @Test
    public void cancelStoresTheIgnoredVersionAndTheNextStartOffersNothing() {
        offer(URL, 0);
        MainActivity main = launchMain();
        // Cancelling an optional update stores 1.0.1 under ignoreVersion and leaves the app open.
        awaitDialog(main).getView().findViewById(R.id.tv_dialog_update_cancel).performClick();
        assertEquals("1.0.1", PrefsHelper.getInstance(main).prefs.getString("ignoreVersion", ""));
        assertTrue(!main.isFinishing());

        // The stub still offers 1.0.1, but the stored version is skipped. Waiting for the nine
        // home books and settling gives the check time to end before asserting there is no dialog.
        MainActivity again = launchMain();
        waitFor(() -> again.homePageFragment.recommendBooks.size() == 9);
        settle();
        assertNull(dialogOf(again));
    }

    @Test
    public void cancellingAMandatoryUpdateClosesTheApp() {
        // On the main screen, cancelling a mandatory update finishes the activity.
        offer(URL, 1);
        MainActivity main = launchMain();
        awaitDialog(main).getView().findViewById(R.id.tv_dialog_update_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void versionNamesCompareByTheirNumberedParts() {
        offer(URL, 0);
        // 1.1 is offered. 0.9.10 is not, because its larger last part does not outweigh the
        // smaller first part. 1.0.1-beta is offered despite its suffix.
        stub.versionName = "1.1";
        MainActivity main = launchMain();
        assertEquals("1.1", ((TextView) awaitDialog(main).getView().findViewById(R.id.tv_dialog_update_version)).getText().toString());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String latest = ResourceUtils.getString(R.string.Main_Label_AlreadyNewVersion);
        stub.versionName = "0.9.10";
        // The about page's tap runs the same comparison.
        about.checkUpdateLayout.performClick();
        waitFor(() -> latest.contentEquals(about.tvUpdateContent.getText()));
        stub.versionName = "1.0.1-beta";
        about.checkUpdateLayout.performClick();
        assertEquals("1.0.1-beta", ((TextView) awaitDialog(about).getView().findViewById(R.id.tv_dialog_update_version)).getText().toString());
    }

    @Test
    public void aboutChecksOnTapAndSaysWhenThereIsNothingNewer() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String latest = ResourceUtils.getString(R.string.Main_Label_AlreadyNewVersion);
        about.checkUpdateLayout.performClick();
        waitFor(() -> latest.contentEquals(about.tvUpdateContent.getText()));

        // Clearing the label makes the next wait see a fresh write. With an empty download URL,
        // version 1.0.1 still counts as nothing newer.
        about.tvUpdateContent.setText("");
        offer("", 0);
        about.checkUpdateLayout.performClick();
        waitFor(() -> latest.contentEquals(about.tvUpdateContent.getText()));

        // On the about page, cancelling a mandatory update leaves the activity open, unlike on the
        // main screen.
        offer(URL, 1);
        about.checkUpdateLayout.performClick();
        awaitDialog(about).getView().findViewById(R.id.tv_dialog_update_cancel).performClick();
        assertTrue(!about.isFinishing());
    }
}
