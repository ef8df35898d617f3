/*
 * Robolectric tests of the home tab. They check that the recommended books follow the order of
 * WordBookCategories and that a partial reply keeps that order. They also check that the more
 * button and the search bar navigate. Finally, they check that the banner's end copies jump to
 * their real pages after the fragment's view is rebuilt.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tellalia.qipaoxian.databean.HomeRecommendBookCallbackData;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.VocabularyListActivity;
import com.tellalia.qipaoxian.view.activity.WordSearchActivity;
import com.tellalia.qipaoxian.view.fragment.HomePageFragment;

import app.common.wordbook.WordBookCategories;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends AppTestBase {

    @Test
    public void showsTheNineBooksInCategoryOrderAndATapOpensTheBooksList() {
        MainActivity main = launchMain();
        HomePageFragment home = main.homePageFragment;
        // The full reply has one book per category.
        waitFor(() -> home.recommendBooks.size() == WordBookCategories.categories.length);
        for (int i = 0; i < WordBookCategories.categories.length; i++) {
            // Position i holds the book titled with category i.
            assertEquals(WordBookCategories.categories[i], home.recommendBooks.get(i).getTitle());
        }
        RecyclerView books = home.recommendContentRV;
        // Waits until the row at position 2 has been laid out.
        waitFor(() -> books.findViewHolderForAdapterPosition(2) != null);
        RecyclerView.ViewHolder row = books.findViewHolderForAdapterPosition(2);
        assertEquals(WordBookCategories.categories[2],
                ((TextView) row.itemView.findViewById(R.id.actv_item_recommend_titleContent)).getText().toString());

        row.itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VocabularyListActivity.class.getName(), opened.getComponent().getClassName());
        // The tap passes that book's classid as the class id extra.
        assertEquals(home.recommendBooks.get(2).getClassid(), opened.getStringExtra("sendSelectClassId"));
    }

    @Test
    public void aReplyWithSomeCategoriesMissingKeepsTheRestInCategoryOrder() {
        MainActivity main = launchMain();
        HomePageFragment home = main.homePageFragment;
        waitFor(() -> home.recommendBooks.size() == WordBookCategories.categories.length);
        String[] c = WordBookCategories.categories;
        String reply = "{\"data\": [{\"title\": \"" + c[5] + "\", \"classid\": \"5\"}, {\"title\": \"" + c[0]
                + "\", \"classid\": \"0\"}, {\"title\": \"" + c[2] + "\", \"classid\": \"2\"}]}";
        // onData is called directly, as if the list request had answered with this body.
        home.onData(2000, "typeList", new Gson().fromJson(reply, HomeRecommendBookCallbackData.class));
        assertEquals(3, home.recommendBooks.size());
        // The reply listed categories 5, 0 and 2; sorted by category order they become 0, 2 and 5,
        // so the class ids join to 025.
        assertEquals("025", home.recommendBooks.get(0).getClassid() + home.recommendBooks.get(1).getClassid()
                + home.recommendBooks.get(2).getClassid());
    }

    @Test
    public void moreSwitchesToClassifyAndTheSearchBarOpensSearch() {
        MainActivity main = launchMain();
        main.homePageFragment.moreBtnACTV.performClick();
        // More selects tab 1 and also moves the pager to page 1.
        assertEquals(1, main.indicatorTabLayout.getSelectedTabPosition());
        assertEquals(1, main.containerVP2.getCurrentItem());
        // Showing the classify tab loads its four groups.
        waitFor(() -> main.classifyFragment.classifyItems.size() == 4);

        main.homePageFragment.lockForWordACTV.performClick();
        assertEquals(WordSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerEndCopiesJumpToTheirRealPagesAfterTheViewIsRebuilt() {
        MainActivity main = launchMain();
        HomePageFragment home = main.homePageFragment;
        // Visiting the other tabs drops the home view, and coming back rebuilds it.
        selectTabs(main, 1, 2, 3, 0);
        // Five pages: the real ones at 1 to 3, plus a copy at each end.
        assertEquals(5, home.bannerImages.size());
        // After the rebuild the banner rests on page 3.
        assertEquals(3, home.bannerVP2.getCurrentItem());
        home.bannerVP2.setCurrentItem(4, false);
        // Page 4, the copy of page 1, jumps to 1.
        assertEquals(1, home.bannerVP2.getCurrentItem());
        home.bannerVP2.setCurrentItem(0, false);
        // Page 0, the copy of page 3, jumps to 3.
        assertEquals(3, home.bannerVP2.getCurrentItem());
    }
}
