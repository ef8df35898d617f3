/*
 * Checks the suggestion form. An empty submit is refused with a toast before any progress dialog
 * exists. A non-empty one is stored last in the stub's advice, and then the field is cleared.
 */
package com.tellalia.qipaoxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tellalia.qipaoxian.view.activity.SuggestionActivity;

import app.common.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest extends AppTestBase {

    @Test
    public void emptyTextIsRefusedAndAdviceIsStoredAndCleared() {
        // Submitting needs a logged-in token in AppUtils.
        AppUtils.savedToken = loginToken();
        SuggestionActivity page = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        page.submitBtnACTV.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // A null progressDialog shows the empty text never started a request.
        assertFalse(page.progressDialog != null);

        page.suggestionContentET.setText("多一些例句");
        page.submitBtnACTV.performClick();
        waitFor(() -> page.suggestionContentET.getText().length() == 0);
        assertEquals("您的宝贵已经已经提交成功,感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertEquals("多一些例句", stub.advice.get(stub.advice.size() - 1));
    }
}
