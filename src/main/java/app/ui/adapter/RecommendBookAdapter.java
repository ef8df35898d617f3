/*
 * Shows recommended word books, choosing each row's background drawable by matching its title
 * against WordBookCategories and then setting the title text. Matching is by exact string equality
 * against the first nine category entries. Any other title keeps whatever image the row already
 * had.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.HomeRecommendBookCallbackData;

import app.common.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.AppUtils;
import app.common.wordbook.WordBookCategories;

import java.util.List;

public class RecommendBookAdapter extends BaseQuickAdapter<HomeRecommendBookCallbackData.DataBean,BaseViewHolder> {

    public Context context;

    public RecommendBookAdapter(List<HomeRecommendBookCallbackData.DataBean> data, Context context) {
        super(R.layout.item_recommend_book,data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeRecommendBookCallbackData.DataBean recommendBean) {
        final ImageView bookBg = baseViewHolder.getView(R.id.iv_item_recommend_bg);
        final String title = recommendBean.getTitle();
        // A null or empty title returns before any binding, which leaves the row's image and title
        // text as they were.
        if (AppUtils.isNullOrEmpty(title)) {
            return;
        }
        // Indices 0 through 8 of WordBookCategories.categories each map to one drawable, and the
        // first equal entry wins. For example, a title equal to categories[3] loads
        // ic_main_recommend_kybb. A title that matches none of them skips image loading but still
        // gets its text set below.
        if (title.equals(WordBookCategories.categories[0])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_rmyx,bookBg);
        } else if (title.equals(WordBookCategories.categories[1])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_yxlm,bookBg);
        } else if(title.equals(WordBookCategories.categories[2])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_zqfs,bookBg);
        } else if (title.equals(WordBookCategories.categories[3])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_kybb,bookBg);
        } else if (title.equals(WordBookCategories.categories[4])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_bec_middle,bookBg);
        } else if (title.equals(WordBookCategories.categories[5])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_bec_advanced,bookBg);
        } else if (title.equals(WordBookCategories.categories[6])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_ljbb,bookBg);
        } else if (title.equals(WordBookCategories.categories[7])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_sjbb,bookBg);
        } else if (title.equals(WordBookCategories.categories[8])) {
            ImageLoader.load(context, R.drawable.ic_main_recommend_cryy,bookBg);
        }
        baseViewHolder.setText(R.id.actv_item_recommend_titleContent,title);
    }
}
