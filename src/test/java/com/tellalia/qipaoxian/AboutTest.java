/*
 * Robolectric test of the about page. It checks the title, version and service texts and the
 * hidden service arrow. Then it taps the email row and both protocol links and inspects each
 * intent they start.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tellalia.qipaoxian.view.activity.AboutActivity;
import com.tellalia.qipaoxian.view.activity.PrivacyProtocolActivity;

import app.util.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends AppTestBase {

    @Test
    public void showsTheRowsMailsTheAddressAndOpensBothProtocols() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(ResourceUtils.getString(R.string.Self_Label_About), about.titleACTV.getText().toString());
        assertEquals("版本1.0.0", about.tvUpdateContent.getText().toString());
        assertEquals("服务时间9:00~17:30", about.tvServiceContent.getText().toString());
        assertEquals(View.GONE, about.ivServiceArrow.getVisibility());

        about.emailContentLayout.performClick();
        // getNextStartedActivity consumes the intent, so each later call sees only what the next
        // tap started.
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto URI carries exactly the address shown on the row.
        assertEquals("mailto:" + about.tvEmailContent.getText(), mail.getDataString());

        // the rows and links ignore a tap that comes before the last one's frame has passed
        shadowOf(Looper.getMainLooper()).idle();
        about.serviceProtocolTv.performClick();
        // The service link passes protocol type 1; -1 would mean the extra was missing.
        assertEquals(1, shadowOf(about).getNextStartedActivity().getIntExtra("sendProtocolType", -1));
        shadowOf(Looper.getMainLooper()).idle();
        about.privacyProtocolTv.performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyProtocolActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy link opens PrivacyProtocolActivity with type 0.
        assertEquals(0, privacy.getIntExtra("sendProtocolType", -1));
    }
}
