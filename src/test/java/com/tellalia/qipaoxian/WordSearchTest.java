/*
 * Tests the word search screen, where typing into the search field starts a search with no button
 * press. "ab" must give 9 matches, each containing "ab" in any case, and tapping one opens its
 * detail. "a" must page in 20 at a time. Input containing a digit is refused with a toast, and
 * clearing the field empties the results and the adapter.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalia.qipaoxian.databean.VocabularyCallbackData;
import com.tellalia.qipaoxian.view.activity.WordDetailActivity;
import com.tellalia.qipaoxian.view.activity.WordSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest extends AppTestBase {

    @Test
    public void lettersSearchAndPageOthersAreRefusedAndClearingEmpties() {
        WordSearchActivity search = Robolectric.buildActivity(WordSearchActivity.class).setup().get();
        search.searchContentEACET.setText("ab");
        // The 9 results must each contain "ab" regardless of case.
        waitFor(() -> search.resultList.size() == 9);
        for (VocabularyCallbackData.DataBean.ListBean word : search.resultList) {
            assertTrue(word.getName().toLowerCase().contains("ab"));
        }
        RecyclerView rows = search.vocabularyContentRV;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(search.resultList.get(0).getAutoId(), opened.getIntExtra("sendWordInfo", -1));

        // A new term replaces the previous results, and "a" matches enough words to fill a 20-word
        // page and then a second one when the list is scrolled to the end.
        search.searchContentEACET.setText("a");
        waitFor(() -> search.resultList.size() == 20);
        VocabularyListTest.scrollToEnd(rows);
        waitFor(() -> search.resultList.size() == 40);

        // A digit makes the input invalid: a toast asks for a word, no progress dialog stays open,
        // and the previous 40 results are cleared.
        search.searchContentEACET.setText("ab1");
        assertEquals("请输入要搜索的单词", ShadowToast.getTextOfLatestToast());
        assertFalse(search.progressDialog.isShowing());
        assertEquals(0, search.resultList.size());

        // An empty term must clear both the result list and the adapter's rows.
        search.searchContentEACET.setText("");
        assertEquals(0, search.resultList.size());
        assertEquals(0, search.searchAdapter.getItemCount());
    }
}
