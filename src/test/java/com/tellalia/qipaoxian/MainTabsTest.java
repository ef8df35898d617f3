/*
 * Checks MainActivity's tab bar and back handling. Selecting a tab moves the ViewPager2 to the
 * same index, and once that page's fragment is resumed the content background matches the tab.
 * Back on the main screen needs two presses, while another activity closes on one.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.SuggestionActivity;

import app.util.ResourceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestBase {

    @Test
    public void eachTabShowsItsPageOnItsBackground() {
        MainActivity main = launchMain();
        int theme = ResourceUtils.getColor(R.color.main_theme_color_58B6FF);
        // backgrounds[i] pairs with order[i]: tabs 1 and 2 give white, tabs 3 and 0 the theme
        // colour. Ending on 0 makes tab 0's selection a real change rather than the launch state.
        int[] backgrounds = {Color.WHITE, Color.WHITE, theme, theme};
        int[] order = {1, 2, 3, 0};
        for (int i = 0; i < order.length; i++) {
            main.indicatorTabLayout.getTabAt(order[i]).select();
            assertEquals(order[i], main.containerVP2.getCurrentItem());
            // Waits for the shown page's fragment to resume before reading the background.
            waitFor(() -> main.fragments.get(main.containerVP2.getCurrentItem()).isResumed());
            assertEquals(backgrounds[i], ((ColorDrawable) main.mainContentLayout.getBackground()).getColor());
        }
    }

    @Test
    public void backOnMainAsksFirstElsewhereItLeaves() {
        MainActivity main = launchMain();
        // The first back only shows the exit tip and keeps the activity; the second finishes it.
        main.onBackPressed();
        assertEquals(ResourceUtils.getString(R.string.ExitTip), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        SuggestionActivity other = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
