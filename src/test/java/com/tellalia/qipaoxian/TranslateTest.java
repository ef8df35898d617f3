/*
 * Tests the translate tab, index 2 of MainActivity. Clicking translate checks the text locally
 * first and calls the service only when it passes. A reply shows the original and the translation
 * in the result area. The switch button swaps the source and target languages and their type
 * codes.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.tellalia.qipaoxian.view.activity.MainActivity;
import com.tellalia.qipaoxian.view.fragment.TranslateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends AppTestBase {

    private MainActivity main;

    /**
     * Waits only for the view, since the fields read below exist once it is created.
     */
    private TranslateFragment openTranslate() {
        main = launchMain();
        main.indicatorTabLayout.getTabAt(2).select();
        waitFor(() -> main.translateFragment.getView() != null);
        return main.translateFragment;
    }

    private static void translate(TranslateFragment page, String text) {
        page.inputSearchContentACET.setText(text);
        page.translateBtnACTV.performClick();
    }

    @Test
    public void translatesBothWaysAfterTheSwitch() {
        TranslateFragment page = openTranslate();
        assertEquals("中文", page.fromLanguageTypeACTV.getText().toString());
        // Translation runs from Chinese by default, and the reply's entries are shown one per
        // line.
        translate(page, "快乐");
        waitFor(() -> page.resultContentLayout.getVisibility() == View.VISIBLE);
        assertEquals("快乐", page.originContentACTV.getText().toString());
        assertEquals("glad\nhappy", page.translateContentACTV.getText().toString());

        // After the switch the from code is 3 and the to code 1, and English input is translated
        // into Chinese.
        page.switchFromToTypeBtnACIV.performClick();
        assertEquals("英文", page.fromLanguageTypeACTV.getText().toString());
        assertEquals("中文", page.toLanguageTypeACTV.getText().toString());
        assertEquals("3", page.fromType);
        assertEquals("1", page.toType);
        translate(page, "HAPPY");
        // Waits on the original text rather than on visibility, because the result area is still
        // visible from the first translation.
        waitFor(() -> "HAPPY".contentEquals(page.originContentACTV.getText()));
        assertEquals("adj. 快乐的；幸福的", page.translateContentACTV.getText().toString());
    }

    @Test
    public void refusedTextShowsItsToastAndSendsNothing() {
        TranslateFragment page = openTranslate();
        translate(page, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A 101-character text is refused as too long.
        translate(page, new String(new char[101]).replace('\0', '字'));
        assertEquals("内容过长请缩减搜索内容", ShadowToast.getTextOfLatestToast());
        // Latin text is refused while translating from Chinese, and Chinese text is refused after
        // switching to English.
        translate(page, "apple");
        assertEquals("请输入待翻译的中文内容", ShadowToast.getTextOfLatestToast());
        page.switchFromToTypeBtnACIV.performClick();
        translate(page, "苹果");
        assertEquals("请输入正确的单词内容", ShadowToast.getTextOfLatestToast());
        // The refusals showed no progress, so nothing was sent.
        assertFalse(main.progressDialog != null && main.progressDialog.isShowing());
    }
}
