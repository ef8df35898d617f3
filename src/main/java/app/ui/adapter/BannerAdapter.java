/*
 * Binds each integer drawable resource id in the list to one row's banner image, using the
 * item_banner_content layout and loading through ImageLoader with rounded corners and a
 * placeholder.
 */
package app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellalia.qipaoxian.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.image.ImageLoader;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public Context context;

    public BannerAdapter(List<Integer> data, Context context) {
        super(R.layout.item_banner_content, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer imageResId) {
        ImageView banner = baseViewHolder.getView(R.id.iv_item_banner_content);
        // A fresh ImageLoader is built for every bound row, and all its fields are set before load
        // runs, so these settings belong to this one image.
        ImageLoader loader = new ImageLoader(context);
        loader.roundedCorners = true;
        loader.imageResId = imageResId;
        loader.cornerRadius = 10;
        loader.placeholderResId = R.mipmap.logo_xyword;
        loader.load(banner);
    }
}
