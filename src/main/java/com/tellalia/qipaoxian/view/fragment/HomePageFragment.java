/*
 * Builds the home screen: a looping, auto-advancing image banner, a search entry, and a
 * three-column grid of recommended word books loaded from the server. initView sets up the banner
 * and the grid and sends the typeList request. onData keeps only the books in the known categories
 * and puts them in category order. A Handler-posted task advances the banner every 4 seconds;
 * onResume and idle scroll states start it, while onPause and user dragging stop it through the
 * shared isBannerPaused flag and removeCallbacks.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.HomeRecommendBookCallbackData;
import com.tellalia.qipaoxian.view.activity.VocabularyListActivity;
import com.tellalia.qipaoxian.view.activity.WordSearchActivity;

import app.util.ResourceUtils;

import app.base.BaseFragment;
import app.common.AppUtils;
import app.common.eventbus.EventBusHolder;
import app.common.eventbus.IntHolder;
import app.common.wordbook.WordBookCategories;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.ui.adapter.BannerAdapter;
import app.ui.adapter.RecommendBookAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     「首页」视图
 * </pre>
 */
public class HomePageFragment extends BaseFragment implements MvpView {

    @BindView(R.id.actv_home_page_lockForWord)
    public AppCompatTextView lockForWordACTV;

    @BindView(R.id.vp2_home_page_banner_content)
    public ViewPager2 bannerVP2;
    public BannerAdapter bannerAdapter;
    /**
     * Holds drawable ids with a duplicate at each end so the pager can wrap around; see initView
     * and onPageSelected.
     */
    public List<Integer> bannerImages = new ArrayList<>();

    /**
     * Created with the looper of the thread that builds the fragment, so autoScrollTask runs on
     * that thread.
     */
    public Handler handler = new Handler();
    /**
     * Checked by autoScrollTask before each step; when true, the task neither advances nor reposts
     * itself.
     */
    public boolean isBannerPaused = false;

    @BindView(R.id.rv_home_page_recommend_book_content)
    public RecyclerView recommendContentRV;
    public RecommendBookAdapter recommendAdapter;
    public List<HomeRecommendBookCallbackData.DataBean> recommendBooks = new ArrayList<>();

    @BindView(R.id.actv_home_page_moreBtn)
    public AppCompatTextView moreBtnACTV;

    /*当 ViewPager2 页面改变时的回调*/
    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            ResourceUtils.log("mOnPageChangeCallback onPageScrollStateChanged() state = " + state);
            // 空闲时恢复自动轮播，其余状态暂停
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                isBannerPaused = false;
                handler.postDelayed(autoScrollTask, 4 * 1000);
            } else {
                isBannerPaused = true;
                handler.removeCallbacks(autoScrollTask);
            }
        }

        @Override
        public void onPageSelected(int position) {
            ResourceUtils.log("mOnPageChangeCallback onPageSelected() position = " + position);
            // Positions 0 and size-1 are copies of the last and first real images, so landing on
            // one jumps without animation to the matching real page. With five entries, 0 goes to
            // 3 and 4 goes to 1, and each pair shows the same image.
            if (position == 0) {
                int targetPosition = bannerImages.size() - 2;
                bannerVP2.setCurrentItem(targetPosition, false);
            } else if (position == bannerImages.size() - 1) {
                bannerVP2.setCurrentItem(1, false);
            }
        }
    };

    /*设置banner自动轮播效果的延时任务*/
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isBannerPaused) {
                // Steps one page forward every 4000 ms. From the last real page, 3, this lands on
                // 4, which onPageSelected turns into 1, so the banner cycles without end.
                int nextItem = bannerVP2.getCurrentItem() + 1;
                bannerVP2.setCurrentItem(nextItem, false);
                handler.postDelayed(autoScrollTask, 4 * 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_page;
    }

    @Override
    public void initView(View view) {
        /* 设置首页-banner广告*/
        bannerImages.clear();
        // The order banner3, banner1, banner2, banner3, banner1 puts the real images at positions
        // 1 to 3.
        bannerImages.add(R.drawable.ic_main_banner3);
        bannerImages.add(R.drawable.ic_main_banner1);
        bannerImages.add(R.drawable.ic_main_banner2);
        bannerImages.add(R.drawable.ic_main_banner3);
        bannerImages.add(R.drawable.ic_main_banner1);
        bannerAdapter = new BannerAdapter(bannerImages, getContext());
        bannerVP2.setAdapter(bannerAdapter);
        // Starts on position 3, the last real image, so the first automatic step wraps to position
        // 1 through the copy at 4. The callback is registered after this jump, so the start
        // position does not pass through onPageSelected.
        bannerVP2.setCurrentItem(bannerImages.size() - 2, false);
        bannerVP2.registerOnPageChangeCallback(pageChangeCallback);
        bannerAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            ResourceUtils.log("onItemClick() 点击了第 " + position + " 个广告");
        });

        /* 首页-中部的单词本预览窗口 */
        recommendAdapter = new RecommendBookAdapter(recommendBooks, getContext());
        recommendContentRV.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommendContentRV.setAdapter(recommendAdapter);

        // The dialog opened here is closed by onData or showError when the typeList reply or an
        // error comes back.
        showProgressDialog(true);
        //获取首页推荐的数据
        ((RequestPresenter) presenter).typeList(AppUtils.savedToken);

        lockForWordACTV.setOnClickListener(v -> {
            openActivity(WordSearchActivity.class);
        });

        // Reads the recommendBooks field at click time, so after onData swaps in the reordered
        // list, the position indexes that list.
        recommendAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Bundle dataBundle = new Bundle();
            dataBundle.putSerializable("sendSelectClassId", recommendBooks.get(position).getClassid());
            openActivityWithBundle(VocabularyListActivity.class, dataBundle);
        });

        moreBtnACTV.setOnClickListener(v -> {
            // Posts an IntHolder holding 102 on the shared event bus and leaves its handling to
            // the bus's subscribers.
            EventBusHolder.getEventBus().post(new IntHolder(102));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner timer each time the fragment resumes. onPause removes every pending
        // post of the task and sets the pause flag, so no step runs while the fragment is paused.
        isBannerPaused = false;
        handler.postDelayed(autoScrollTask, 4 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        isBannerPaused = true;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public boolean isActive() {
        return isAdded() && isVisible();
    }

    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public void showError(String hint) {
        showProgressDialog(false);
        showToast(hint);
    }

    @Override
    public void onData(int status, String tag, Object objData) {
        showProgressDialog(false);
        if (AppUtils.equalsIgnoreCase("typeList", tag)) {
            if (status == 2000) {
                HomeRecommendBookCallbackData data = (HomeRecommendBookCallbackData) objData;
                if (data == null || data.getData() == null) {
                    // 未获取到服务器端数据
                    return;
                }
                // Set once a non-null list arrives; a missing body or another status leaves it
                // unset.
                loaded = true;
                recommendBooks.clear();
                // Keeps only books whose title equals one of WordBookCategories.categories, and
                // drops any book with another title. Each title must be non-null, since equals is
                // called on it.
                for (int i = 0; i < data.getData().size(); i++) {
                    HomeRecommendBookCallbackData.DataBean dataBean = data.getData().get(i);
                    String title = dataBean.getTitle();
                    boolean isCategory = false;
                    for (int j = 0; j < WordBookCategories.categories.length; j++) {
                        if (title.equals(WordBookCategories.categories[j])) {
                            isCategory = true;
                            break;
                        }
                    }
                    if (isCategory) {
                        recommendBooks.add(dataBean);
                    }
                }

                // 按分类顺序重新排列
                // The copy starts with one empty slot per category, and then a book titled
                // categories[k], for k from 0 to 8, is written to slot k. The slots of categories
                // that did not come are dropped after the loop. For example, titles in the order
                // categories[5], [0], [2] become [0], [2], [5]. A later book with the same title
                // overwrites an earlier one.
                ArrayList<HomeRecommendBookCallbackData.DataBean> orderedBooks =
                        new ArrayList<>(Collections.nCopies(WordBookCategories.categories.length, null));
                for (int i = 0; i < recommendBooks.size(); i++) {
                    HomeRecommendBookCallbackData.DataBean book = recommendBooks.get(i);
                    String title = book.getTitle();
                    if (title.equals(WordBookCategories.categories[0])) {
                        orderedBooks.set(0, book);
                    } else if (title.equals(WordBookCategories.categories[1])) {
                        orderedBooks.set(1, book);
                    } else if (title.equals(WordBookCategories.categories[2])) {
                        orderedBooks.set(2, book);
                    } else if (title.equals(WordBookCategories.categories[3])) {
                        orderedBooks.set(3, book);
                    } else if (title.equals(WordBookCategories.categories[4])) {
                        orderedBooks.set(4, book);
                    } else if (title.equals(WordBookCategories.categories[5])) {
                        orderedBooks.set(5, book);
                    } else if (title.equals(WordBookCategories.categories[6])) {
                        orderedBooks.set(6, book);
                    } else if (title.equals(WordBookCategories.categories[7])) {
                        orderedBooks.set(7, book);
                    } else if (title.equals(WordBookCategories.categories[8])) {
                        orderedBooks.set(8, book);
                    }
                }
                orderedBooks.removeAll(Collections.singleton(null));
                // The field now points at the reordered list, which setNewInstance hands to the
                // adapter, so the click handler and the shown rows use the same list.
                recommendBooks = orderedBooks;

                recommendAdapter.setNewInstance(recommendBooks);
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }
}
