/*
 * Shows word search results as a name plus all of its meanings run together on one text view.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.VocabularyCallbackData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WordSearchAdapter extends BaseQuickAdapter<VocabularyCallbackData.DataBean.ListBean, BaseViewHolder> {

    public WordSearchAdapter(List<VocabularyCallbackData.DataBean.ListBean> data) {
        super(R.layout.item_word_search, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VocabularyCallbackData.DataBean.ListBean dataBean) {
        baseViewHolder.setText(R.id.actv_item_word_search_name, dataBean.getName());
        StringBuilder content = new StringBuilder();
        // The desc entries are joined with no trimming and no separator, so ["a", "b"] shows as
        // "ab". This differs from the vocabulary adapters, which trim each entry and add newlines.
        for (int i = 0; i < dataBean.getDesc().size(); i++) {
            content.append(dataBean.getDesc().get(i));
        }
        baseViewHolder.setText(R.id.actv_item_word_search_translate, content.toString());
    }
}
