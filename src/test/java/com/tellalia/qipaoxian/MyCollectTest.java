/*
 * Checks MyCollectActivity for the demo account. With an empty collection it shows the empty
 * layout. After two words are collected through the service and a result for request 203 arrives,
 * it reloads and shows the list. Tapping a row starts WordDetailActivity for a result, carrying
 * that row's id.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.tellalia.qipaoxian.view.activity.MyCollectActivity;
import com.tellalia.qipaoxian.view.activity.WordDetailActivity;

import app.common.AppUtils;
import app.net.api.GsonServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MyCollectTest extends AppTestBase {

    @Test
    public void listsTheCollectionAndReloadsAfterTheDetailReturns() {
        // A valid token goes into AppUtils.savedToken before the activity starts, and the demo
        // collection is emptied so the first load returns nothing.
        AppUtils.savedToken = loginToken();
        stub.accounts.get("demo").collection.clear();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitFor(() -> collect.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collect.collectContentRV.getVisibility());

        // Collects ids 66 and 3 straight through the service, blocking on each reply, so the
        // reload below finds exactly two entries.
        GsonServiceClient.SingletonHolder.INSTANCE.getService().collectWord(AppUtils.savedToken, 66).blockingFirst();
        GsonServiceClient.SingletonHolder.INSTANCE.getService().collectWord(AppUtils.savedToken, 3).blockingFirst();
        // Delivers request 203 by hand, the same code the row click uses below, to trigger the
        // reload that a return from the detail page would.
        collect.onActivityResult(203, Activity.RESULT_OK, null);
        waitFor(() -> collect.dataList.size() == 2);
        assertEquals(View.VISIBLE, collect.collectContentRV.getVisibility());
        assertEquals(View.GONE, collect.emptyLayout.getVisibility());

        // The RecyclerView lays out its rows only after the data arrives, so the first holder can
        // be null until then.
        waitFor(() -> collect.collectContentRV.findViewHolderForAdapterPosition(0) != null);
        collect.collectContentRV.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(collect).getNextStartedActivityForResult();
        assertEquals(WordDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(203, opened.requestCode);
        // The detail intent carries the first row's autoId under sendWordInfo.
        assertEquals(collect.dataList.get(0).getAutoId(), opened.intent.getIntExtra("sendWordInfo", -1));
    }
}
