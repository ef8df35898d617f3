/*
 * Binds the four views HomePageFragment uses: the search entry, the banner pager, the
 * recommendation grid and the more button. The constructor looks each one up by id in the inflated
 * layout and stores it in the fragment, and fails on a missing view or a wrong type. unbind drops
 * the fragment reference and nulls the four fields, and a second unbind throws
 * IllegalStateException.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalia.qipaoxian.R;

public class HomePageFragment_ViewBinding implements Unbinder {

    public HomePageFragment fragment;

    public HomePageFragment_ViewBinding(HomePageFragment fragment, View source) {
        this.fragment = fragment;
        fragment.lockForWordACTV = Utils.findRequiredViewAsType(source, R.id.actv_home_page_lockForWord, "field 'lockForWordACTV'", AppCompatTextView.class);
        fragment.bannerVP2 = Utils.findRequiredViewAsType(source, R.id.vp2_home_page_banner_content, "field 'bannerVP2'", ViewPager2.class);
        fragment.recommendContentRV = Utils.findRequiredViewAsType(source, R.id.rv_home_page_recommend_book_content, "field 'recommendContentRV'", RecyclerView.class);
        fragment.moreBtnACTV = Utils.findRequiredViewAsType(source, R.id.actv_home_page_moreBtn, "field 'moreBtnACTV'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HomePageFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.lockForWordACTV = null;
        fragment.bannerVP2 = null;
        fragment.recommendContentRV = null;
        fragment.moreBtnACTV = null;
    }
}
