/*
 * Robolectric tests of the classify tab. Groups load only when the tab is first shown, reload
 * without duplicates after the page is rebuilt, and a child tap opens its word list. A second test
 * runs the content adapter on single items to check how titles are broken.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.databean.ClassifyCallbackData;
import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.activity.VocabularyListActivity;

import app.ui.adapter.ClassifyContentAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClassifyTest extends AppTestBase {

    @Test
    public void groupsLoadOnceWhenFirstShownAndAChildTapOpensItsList() {
        MainActivity main = launchMain();
        // Nothing loads while the tab has not been shown.
        assertEquals(0, main.classifyFragment.classifyItems.size());
        main.indicatorTabLayout.getTabAt(1).select();
        // The service reply holds four groups.
        waitFor(() -> main.classifyFragment.classifyItems.size() == 4);
        // Two pages away the view is dropped; coming back loads the groups again, once.
        selectTabs(main, 0, 2, 3, 1);
        waitFor(() -> main.classifyFragment.classifyContentRV.getChildCount() > 0);
        // Still four, not eight: the reload replaces the list rather than adding to it.
        assertEquals(4, main.classifyFragment.classifyItems.size());

        // Each group row holds its own RecyclerView of children; this one belongs to the first
        // group.
        RecyclerView children = main.classifyFragment.classifyContentRV.getChildAt(0).findViewById(R.id.rv_item_classify_title_content);
        waitFor(() -> children.getChildCount() > 0);
        children.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VocabularyListActivity.class.getName(), opened.getComponent().getClassName());
        // The second child opens VocabularyListActivity with class id 202 from the reply.
        assertEquals("202", opened.getStringExtra("sendSelectClassId"));
    }

    @Test
    public void specialGroupsBreakTheirChildTitles() {
        assertEquals("三年级\n上册", shown("小学牛津版", "三年级上册"));
        assertEquals("六级\n必备词汇", shown("大学英语六级", "六级必备词汇"));
        assertEquals("2013考研\n大纲新增", shown("考研词汇", "2013考研大纲新增"));
        // The first three groups break the title after its leading part; the last group keeps its
        // title on one line.
        assertEquals("日常口语", shown("生活英语", "日常口语"));
    }

    /**
     * Binds one child through the adapter's convert on a freshly inflated item, without any
     * RecyclerView, and returns the text shown.
     */
    private static String shown(String group, String title) {
        ClassifyCallbackData.DataBean.ChildListBean child = new ClassifyCallbackData.DataBean.ChildListBean();
        child.setParentTitle(group);
        child.setTitle(title);
        View item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_classify_content, null);
        new ClassifyContentAdapter(new ArrayList<>()).convert(new BaseViewHolder(item), child);
        return ((TextView) item.findViewById(R.id.actv_item_classify_content)).getText().toString();
    }
}
