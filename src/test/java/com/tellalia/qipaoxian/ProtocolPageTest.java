/*
 * Checks PrivacyProtocolActivity. The sendProtocolType extra picks the page its ProgressWebView
 * loads, and the view's progress bar follows the values its WebChromeClient reports.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.tellalia.qipaoxian.view.activity.PrivacyProtocolActivity;
import com.tellalia.qipaoxian.view.custom.ProgressWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtocolPageTest extends AppTestBase {

    /**
     * Builds a new activity for each intent and returns only its web view, whose shadow records
     * the last URL loaded.
     */
    private static ProgressWebView open(Intent intent) {
        return Robolectric.buildActivity(PrivacyProtocolActivity.class, intent).setup().get().protocolContentWV;
    }

    @Test
    public void loadsThePageOfItsTypeAndTheBarFollowsTheProgress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyProtocolActivity.class);
        // With no extra the privacy page loads, the same as type 0; type 1 loads the service page.
        assertEquals("http://docs.example/xieyi/yinsixieyi.html", shadowOf(open(intent)).getLastLoadedUrl());
        assertEquals("http://docs.example/xieyi/yinsixieyi.html",
                shadowOf(open(new Intent(intent).putExtra("sendProtocolType", 0))).getLastLoadedUrl());
        ProgressWebView service = open(new Intent(intent).putExtra("sendProtocolType", 1));
        assertEquals("http://docs.example/xieyi/fuwuxieyi.html", shadowOf(service).getLastLoadedUrl());

        // Progress is reported by hand: 40 shows the bar at 40 and 100 hides it. A later 10 shows
        // it again at 10, so a new load is not left without a bar.
        service.getWebChromeClient().onProgressChanged(service, 40);
        assertEquals(40, service.progressBar.getProgress());
        assertEquals(View.VISIBLE, service.progressBar.getVisibility());
        service.getWebChromeClient().onProgressChanged(service, 100);
        assertEquals(View.GONE, service.progressBar.getVisibility());
        service.getWebChromeClient().onProgressChanged(service, 10);
        assertEquals(View.VISIBLE, service.progressBar.getVisibility());
        assertEquals(10, service.progressBar.getProgress());
    }
}
