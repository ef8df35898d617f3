/*
 * Checks the word detail screen against the service's demo data. Word 66 loads as "apple" with its
 * meaning and a playable sound, and word 73 has no sound and so no pronounce button. The collect
 * button toggles the word in the demo account's collection and swaps the button icon. Collecting
 * needs a token: without one, the tap opens LoginActivity for a result, and the returned token is
 * stored in AppUtils and the preferences before the pending collect is carried out. A tap made
 * before the details arrive must change nothing.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.view.activity.LoginActivity;
import com.tellalia.qipaoxian.view.activity.WordDetailActivity;

import app.common.AppUtils;
import app.common.PrefsHelper;
import app.net.api.GsonServiceClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WordDetailTest extends AppTestBase {

    /**
     * Passes the autoId as the "sendWordInfo" extra and returns only once wordData has been
     * filled, so callers can read the loaded fields at once.
     */
    private static WordDetailActivity open(int autoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("sendWordInfo", autoId);
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.wordData != null);
        return detail;
    }

    /**
     * Gives the resource id that the collect button's current drawable was created from, so a test
     * can tell the normal icon from the selected one.
     */
    private static int iconOf(WordDetailActivity detail) {
        return shadowOf(detail.collectBtnACIV.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheWordAndPlaysItsSound() {
        WordDetailActivity detail = open(66);
        assertEquals("apple", detail.wordNameACTV.getText().toString());
        // The single meaning line is shown with a trailing newline.
        assertEquals("n. 苹果\n", detail.translateContentACTV.getText().toString());
        assertEquals(View.VISIBLE, detail.pronounceBtnACIV.getVisibility());
        assertEquals(R.drawable.ic_collect_normal, iconOf(detail));

        List<MediaPlayer> players = new ArrayList<>();
        // The listener records each MediaPlayer the activity creates, so the test can inspect the
        // one the tap makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Registers the word's sound URL with a 500 ms duration and no preparation delay before
        // the tap, so the shadow player knows that source when the activity sets it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.wordData.getSound()), new ShadowMediaPlayer.MediaInfo(500, 0));
        detail.pronounceBtnACIV.performClick();
        waitFor(() -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(detail.wordData.getSound()), shadowOf(players.get(0)).getDataSource());

        detail.onBackPressed();
        // Leaving with back must report RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aWordWithoutSoundHasNoPronounceButton() {
        assertEquals(View.GONE, open(73).pronounceBtnACIV.getVisibility());
    }

    @Test
    public void collectTogglesWithASavedToken() {
        // The token is set before the activity opens, so the first tap can collect straight away
        // instead of asking for a login.
        AppUtils.savedToken = loginToken();
        WordDetailActivity detail = open(67);
        detail.collectBtnACIV.performClick();
        waitFor(() -> detail.wordData.getIs_col() == 1);
        assertEquals(R.drawable.ic_collect_selected, iconOf(detail));
        // The server side must record the collect as well, not just the screen.
        assertTrue(stub.accounts.get("demo").collection.containsKey(67));
        // A second tap removes the word again and restores the normal icon.
        detail.collectBtnACIV.performClick();
        waitFor(() -> detail.wordData.getIs_col() == 0);
        assertEquals(R.drawable.ic_collect_normal, iconOf(detail));
    }

    @Test
    public void aCollectTapBeforeTheDetailsHaveLoadedIsIgnored() {
        AppUtils.savedToken = loginToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordDetailActivity.class).putExtra("sendWordInfo", 69);
        WordDetailActivity detail;
        // the stand-in answers no call while its lock is held, so the tap comes before the details
        synchronized (stub) {
            detail = Robolectric.buildActivity(WordDetailActivity.class, intent).setup().get();
            detail.collectBtnACIV.performClick();
        }
        waitFor(() -> detail.wordData != null);
        settle();
        // The early tap came while wordData was still null, so after loading the word stays
        // uncollected, both here and in the account.
        assertEquals(0, detail.wordData.getIs_col());
        assertFalse(stub.accounts.get("demo").collection.containsKey(69));
    }

    @Test
    public void collectWithoutTokenLogsInFirstThenCollects() {
        WordDetailActivity detail = open(68);
        detail.collectBtnACIV.performClick();
        // With no saved token, the tap starts LoginActivity for a result instead of collecting.
        Intent login = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Logs in through the app's own service client to get a genuine user with a token to
        // return as the login result.
        UserLoginCallbackBean.DataBean user = GsonServiceClient.SingletonHolder.INSTANCE.getService()
                .login("demo", "123456").blockingFirst().getData();
        Bundle result = new Bundle();
        result.putSerializable("sendUserInfo", user);
        // Delivering this result alone must save the token and complete the collect; no second tap
        // is made.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, new Intent().putExtras(result));
        assertEquals(user.getToken(), AppUtils.savedToken);
        assertEquals(user.getToken(), PrefsHelper.getInstance(detail).prefs.getString("saveToken", ""));
        waitFor(() -> detail.wordData.getIs_col() == 1);
        assertTrue(stub.accounts.get("demo").collection.containsKey(68));
        // A tap now has a token, so it removes the word again.
        detail.collectBtnACIV.performClick();
        waitFor(() -> detail.wordData.getIs_col() == 0);
    }
}
