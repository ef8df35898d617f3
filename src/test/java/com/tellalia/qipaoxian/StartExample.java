package com.tellalia.qipaoxian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tellalia.qipaoxian.databean.ClassifyCallbackData;
import com.tellalia.qipaoxian.databean.HomeRecommendBookCallbackData;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the README gives it: the app runs on its host (Robolectric) against the service
 * stand-in, goes from WelcomeActivity into MainActivity, and prints what the home and classify
 * pages show. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample extends AppTestBase {

    @Test
    public void start() {
        grantPermissions();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.protocolDialog.getView().findViewById(R.id.tv_dialog_protocol_agree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        waitFor(() -> !main.homePageFragment.recommendBooks.isEmpty());
        System.out.println("Home, word books:");
        for (HomeRecommendBookCallbackData.DataBean book : main.homePageFragment.recommendBooks) {
            System.out.println("  " + book.getTitle());
        }
        main.indicatorTabLayout.getTabAt(1).select();
        waitFor(() -> !main.classifyFragment.classifyItems.isEmpty());
        System.out.println("Classify, groups:");
        for (ClassifyCallbackData.DataBean group : main.classifyFragment.classifyItems) {
            StringBuilder children = new StringBuilder();
            for (ClassifyCallbackData.DataBean.ChildListBean child : group.getChildList()) {
                children.append(children.length() == 0 ? "" : ", ").append(child.getTitle());
            }
            System.out.println("  " + group.getTitle() + ": " + children);
        }
    }
}
