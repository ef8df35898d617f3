/*
 * Shows collected-word entries with the same layout and bindings as VocabularyAdapter: the name,
 * trimmed meanings one per line, and a hidden pronounce icon.
 */
package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.CollectWordCallbackData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VocabularyCollectAdapter extends BaseQuickAdapter<CollectWordCallbackData.DataBean, BaseViewHolder> {

    public VocabularyCollectAdapter(List<CollectWordCallbackData.DataBean> data) {
        super(R.layout.item_vocabulary_content, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectWordCallbackData.DataBean dataBean) {
        baseViewHolder.setText(R.id.actv_item_vocabulary_name, dataBean.getName());
        StringBuilder content = new StringBuilder();
        // For example, desc [" x", "y "] becomes "x\ny\n". An empty list leaves the translation
        // text empty.
        for (int i = 0; i < dataBean.getDesc().size(); i++) {
            content.append(dataBean.getDesc().get(i).trim())
                    .append("\n");
        }
        baseViewHolder.setText(R.id.actv_item_vocabulary_translate, content.toString());
        baseViewHolder.setVisible(R.id.aciv_vocabulary_pronounce_icon, false);
    }
}
