/*
 * Tests the vocabulary list of class 108. Opening it loads a first page of 20 words, and each
 * scroll to the last row must add the next page until all 45 words are in. A further scroll only
 * shows the end-of-data toast. Tapping the first row must then start WordDetailActivity with that
 * word's autoId.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalia.qipaoxian.view.activity.VocabularyListActivity;
import com.tellalia.qipaoxian.view.activity.WordDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VocabularyListTest extends AppTestBase {

    /** Scrolls the list to its last row and lets the scroll come to rest. */
    public static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Callers check for a new page only after the scroll has come to rest.
        waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void pagesThroughTheClassAndATapOpensTheDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VocabularyListActivity.class)
                .putExtra("sendSelectClassId", "108");
        VocabularyListActivity list = Robolectric.buildActivity(VocabularyListActivity.class, intent).setup().get();
        waitFor(() -> list.vocabularyList.size() == 20);
        // 45 words at 20 per page give 3 pages, holding 20, 40 and then 45 words.
        assertEquals(3, list.maxPage);
        RecyclerView rows = list.vocabularyContentRV;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        TextView meaning = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.actv_item_vocabulary_translate);
        // The meaning cell shows the desc line with a trailing newline, so the expected text
        // appends one.
        assertEquals(list.vocabularyList.get(0).getDesc().get(0) + "\n", meaning.getText().toString());

        scrollToEnd(rows);
        waitFor(() -> list.vocabularyList.size() == 40);
        scrollToEnd(rows);
        waitFor(() -> list.vocabularyList.size() == 45);
        scrollToEnd(rows);
        // Page 3 was the last page, so this scroll loads nothing more; only the toast marks the
        // end, and the count stays 45.
        waitFor(() -> "数据已经全部加载完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(45, list.vocabularyList.size());

        rows.scrollToPosition(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(list.vocabularyList.get(0).getAutoId(), opened.getIntExtra("sendWordInfo", -1));
        // getIntExtra falls back to -1, so requiring a positive autoId stops the equality above
        // from passing when both sides are -1.
        assertTrue(list.vocabularyList.get(0).getAutoId() > 0);
    }
}
