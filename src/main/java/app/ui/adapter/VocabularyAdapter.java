/*
 * Shows vocabulary entries as a name plus their meanings, one per line, and hides the pronounce
 * icon.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.VocabularyCallbackData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VocabularyAdapter extends BaseQuickAdapter<VocabularyCallbackData.DataBean.ListBean, BaseViewHolder> {

    public VocabularyAdapter(List<VocabularyCallbackData.DataBean.ListBean> data) {
        super(R.layout.item_vocabulary_content, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VocabularyCallbackData.DataBean.ListBean dataBean) {
        baseViewHolder.setText(R.id.actv_item_vocabulary_name, dataBean.getName());
        StringBuilder content = new StringBuilder();
        // Each desc entry is trimmed and followed by a newline, so the text ends with a trailing
        // line break. For example, [" a ", "b"] becomes "a\nb\n". An empty desc list yields an
        // empty string.
        for (int i = 0; i < dataBean.getDesc().size(); i++) {
            content.append(dataBean.getDesc().get(i).trim())
                    .append("\n");
        }
        baseViewHolder.setText(R.id.actv_item_vocabulary_translate, content.toString());
        baseViewHolder.setVisible(R.id.aciv_vocabulary_pronounce_icon, false);
    }
}
