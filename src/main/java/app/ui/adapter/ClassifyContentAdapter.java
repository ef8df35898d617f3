/*
 * Shows one child category as a grid cell, coloring its background and breaking long titles onto
 * two lines. It reads the parent title and parent id fields, which ClassifyTitleAdapter writes
 * into each child bean before this adapter is created.
 */
package app.ui.adapter;

import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.ClassifyCallbackData;

import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ClassifyContentAdapter extends BaseQuickAdapter<ClassifyCallbackData.DataBean.ChildListBean, BaseViewHolder> {

    public ClassifyContentAdapter(List<ClassifyCallbackData.DataBean.ChildListBean> data) {
        super(R.layout.item_classify_content, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ClassifyCallbackData.DataBean.ChildListBean childListBean) {
        final ImageView contentBg = baseViewHolder.getView(R.id.iv_item_classify_bg);
        //设置背景色
        final int parentId = (childListBean.getParentId() + 1) % 4;
        // The parent id is the parent row's position, so adding one and taking the remainder
        // cycles four colors. For example, position 0 gives 1 and the classify_bg1 color, and
        // position 3 gives 0 and the classify_bg4 color. For any position of zero or more, exactly
        // one case matches.
        switch (parentId) {
            case 0:
                contentBg.setColorFilter(ResourceUtils.getColor(R.color.classify_bg4_FEB215));
                break;
            case 1:
                contentBg.setColorFilter(ResourceUtils.getColor(R.color.classify_bg1_418FFB));
                break;
            case 2:
                contentBg.setColorFilter(ResourceUtils.getColor(R.color.classify_bg2_BC5CF1));
                break;
            case 3:
                contentBg.setColorFilter(ResourceUtils.getColor(R.color.classify_bg3_00CECB));
                break;
        }
        final String parentTitle = childListBean.getParentTitle();
        String title = childListBean.getTitle();
        final AppCompatTextView contentText = baseViewHolder.getView(R.id.actv_item_classify_content);

        // Under this parent title, the first three characters go on the first line and the rest on
        // the second. Each title here needs at least three characters for substring to succeed.
        if ("小学牛津版".equals(parentTitle)) { //基础书籍名称特殊处理
            title = title.substring(0, 3) + "\n" + title.substring(3);
        } else if ("大学英语六级".equals(parentTitle)
                || "考研词汇".equals(parentTitle)) { //长度较长的名字特殊处理
            StringBuilder builder = new StringBuilder();
            // The listed title is split after six characters, giving "2013考研" and "大纲新增". Other
            // titles under these two parents are split after two characters.
            if ("2013考研大纲新增".equals(title)) {
                builder.append(title.substring(0, 6))
                        .append("\n")
                        .append(title.substring(6));
            } else {
                builder.append(title.substring(0, 2))
                        .append("\n")
                        .append(title.substring(2));
            }
            title = builder.toString();
            // Vertical centering is applied only to the titles split in this branch.
            contentText.setGravity(Gravity.CENTER_VERTICAL);
        }
        contentText.setText(title);
    }
}
