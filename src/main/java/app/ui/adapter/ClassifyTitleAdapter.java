/*
 * Shows each top-level category as a title plus a four-column nested grid of its children. On
 * every bind it writes the parent title and row position into each child bean.
 * ClassifyContentAdapter reads these values for color and line breaks. A tap on a child posts that
 * child bean to the shared event bus.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.ClassifyCallbackData;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.eventbus.EventBusHolder;

import java.util.List;

public class ClassifyTitleAdapter extends BaseQuickAdapter<ClassifyCallbackData.DataBean, BaseViewHolder> {

    public Context context;

    public ClassifyTitleAdapter(List<ClassifyCallbackData.DataBean> data, Context context) {
        super(R.layout.item_classify_title, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClassifyCallbackData.DataBean dataBean) {
        final String title = dataBean.getTitle();
        // This layout position becomes each child's parent id, and the content adapter turns it
        // into a background color.
        final int position = baseViewHolder.getLayoutPosition();
        baseViewHolder.setText(R.id.actv_item_classify_title_name, title);
        final RecyclerView contentRv = baseViewHolder.getView(R.id.rv_item_classify_title_content);
        List<ClassifyCallbackData.DataBean.ChildListBean> contents = dataBean.getChildList();
        // The child beans are changed in place, so the data list passed in carries these parent
        // fields from here on.
        for (int i = 0; i < contents.size(); i++) {
            final ClassifyCallbackData.DataBean.ChildListBean content = contents.get(i);
            content.setParentTitle(title);
            content.setParentId(position);
        }
        // Each bind creates a new child adapter and a new four-column GridLayoutManager for this
        // row's nested list.
        ClassifyContentAdapter childAdapter = new ClassifyContentAdapter(contents);
        contentRv.setLayoutManager(new GridLayoutManager(context, 4));
        contentRv.setAdapter(childAdapter);
        // The listener looks up the tapped child in the same list the child adapter shows, so pos
        // lines up with contents.
        childAdapter.setOnItemClickListener((adapter, view, pos) -> {
            final ClassifyCallbackData.DataBean.ChildListBean content = contents.get(pos);
            EventBusHolder.getEventBus().post(content);
        });
    }
}
