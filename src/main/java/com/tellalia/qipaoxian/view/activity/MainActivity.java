/*
 * Hosts the app's four main pages in a ViewPager2 driven by a bottom TabLayout, and checks on
 * start whether a newer app version is available. initView builds the fragment list, one custom
 * tab per fragment and an adapter over the same list, then registers TabSelectListener. Swiping is
 * off, so pages change only through that listener. Selecting a tab moves the pager, marks the
 * fragment visible and recolors the content background. initView ends with a version request
 * through the RequestPresenter, and onData may answer it with AppUpdateDialogFragment; an EventBus
 * event with value 102 jumps to the second tab.
 */
package com.tellalia.qipaoxian.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.AppVersionBean;
import com.tellalia.qipaoxian.databean.BaseCallbackData;
import com.tellalia.qipaoxian.view.fragment.ClassifyFragment;
import com.tellalia.qipaoxian.view.fragment.HomePageFragment;
import com.tellalia.qipaoxian.view.fragment.SelfFragment;
import com.tellalia.qipaoxian.view.fragment.TranslateFragment;

import app.util.ResourceUtils;

import app.base.BaseActivity;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.common.AppUtils;
import app.common.PrefsHelper;
import app.common.eventbus.IntHolder;
import app.window.listener.ActivityHelper;
import app.vocab.main.ui.dialog.AppUpdateDialogFragment;
import app.update.dialog.MainUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields at the bottom are set by MainActivity_ViewBinding and nulled by its unbind;
 * initView and TabSelectListener use them directly.
 */
public class MainActivity extends BaseActivity implements MvpView {


        public HomePageFragment homePageFragment;//首页的的Fragment
        public ClassifyFragment classifyFragment;//分类页面的的Fragment
        public TranslateFragment translateFragment;//翻译生词录Fragment
        public SelfFragment selfFragment;//我的页面的的Fragment

        /**
         * Position i in this list is tab i and pager page i; the adapter hands out these same
         * instances, and the listener indexes the list by tab position.
         */
        public List<Fragment> fragments;//装载页面的集合

        /**
         * Kept in a field and registered once, after all tabs have been added.
         */
        public TabSelectListener tabSelectListener;
        public FragmentStateAdapter pagerAdapter;

    /**
     * RequestPresenter
     **/

        @Override
        public Presenter createPresenter() {
            // initView casts presenter back to RequestPresenter to call appVersionUpdate, so this
            // must keep returning that type.
            return new RequestPresenter(this);
        }

        /**
         * Receives every presenter reply for this view; only the appVersionUpdate tag is acted on,
         * and other tags only close the progress dialog.
         */
        @Override
        public void onData(int status, String tag, Object data) {
            showProgressDialog(false);
            if (AppUtils.equalsIgnoreCase("appVersionUpdate", tag)) {
                // With status 2000 the data is read as AppVersionBean; any other status reads it
                // as BaseCallbackData and shows its message as a toast.
                if (status == 2000) {
                    AppVersionBean versionBean = (AppVersionBean) data;
                    if (versionBean != null && versionBean.getData() != null) {
                        // Versions compare part by part as numbers, so "1.1" is newer than
                        // "1.0.0" and "1.10.0" newer than "1.9.0".
                        String newVersionName = versionBean.getData().getVersionName();
                        int newer = AppUtils.compareVersionNames(newVersionName, AppUtils.getVersionName(this));
                        String url = versionBean.getData().getDownloadUrl();
                        // Only a positive comparison, server version ahead of the installed one,
                        // goes on; zero or negative ends here without a dialog.
                        if (newer > 0) {
                            // A newer version with an empty or missing download URL shows no
                            // dialog.
                            if (!AppUtils.isNullOrEmpty(url)) {
                                // The dialog is skipped only when the stored ignoreVersion equals
                                // the server's version name exactly; with ignoreVersion "2.0.1", a
                                // server "2.0.1" is silenced but "2.0.2" still prompts.
                                String noUpdateVersion = PrefsHelper.getInstance(this).prefs.getString("ignoreVersion", "");
                                //防止重复弹框
                                if (AppUtils.isNullOrEmpty(noUpdateVersion) || !newVersionName.equals(noUpdateVersion))
                                    showUpdateDialog(versionBean.getData());
                            }
                        }
                    }
                } else {
                    BaseCallbackData baseCallbackData = (BaseCallbackData) data;
                    showToast(baseCallbackData.getMsg());
                }
            }

        }

        @Override
        public void showError(String msg) {
            showProgressDialog(false);
            // Closes the progress dialog and shows the error text as a toast; nothing is retried.
            showToast(msg);
        }

        @Override
        public boolean isActive() {
            return !isFinishing();
        }

    /**
     * BaseActivity
     **/

        @Override
        public int getLayoutId() {
            return R.layout.activity_main;
        }

        @Override
        public void initView() {
            ActivityHelper.prepareWindow(this);
            ActivityHelper.adjustWindow(this);

            //迭代加载Fragment
            fragments = new ArrayList<>();
            // Each fragment gets an empty arguments Bundle and is added in the fixed order that
            // the tab switch below assumes.
            homePageFragment = new HomePageFragment();
            homePageFragment.setArguments(new Bundle());
            fragments.add(homePageFragment);
            classifyFragment = new ClassifyFragment();
            classifyFragment.setArguments(new Bundle());
            fragments.add(classifyFragment);
            translateFragment = new TranslateFragment();
            translateFragment.setArguments(new Bundle());
            fragments.add(translateFragment);
            selfFragment = new SelfFragment();
            selfFragment.setArguments(new Bundle());
            fragments.add(selfFragment);

            //绑定Tab标签
            indicatorTabLayout.removeAllTabs();
            // One custom tab view per fragment; the switch only styles positions 0 to 3, so a
            // fifth fragment would get an unstyled tab.
            for (int i = 0; i < fragments.size(); i++) {
                View mTabItem = LayoutInflater.from(this).inflate(R.layout.item_main_bottombar, null);
                AppCompatImageView imageView = mTabItem.findViewById(R.id.aciv_main_bottomBar_item_icon);
                AppCompatTextView textView = mTabItem.findViewById(R.id.actv_main_bottomBar_item_content);
                TabLayout.Tab mTab = indicatorTabLayout.newTab();
                mTab.setCustomView(mTabItem);
                switch (i) {
                    case 0:
                        imageView.setImageResource(R.drawable.selector_main_home_page);
                        textView.setText(ResourceUtils.getString(R.string.Main_Label_HomePage));
                        break;
                    case 1:
                        imageView.setImageResource(R.drawable.selector_main_classify);
                        textView.setText(ResourceUtils.getString(R.string.Main_Label_Classify));
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.selector_main_translate);
                        textView.setText(ResourceUtils.getString(R.string.Main_Label_Translate));
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.selector_main_self);
                        textView.setText(ResourceUtils.getString(R.string.Main_Label_Self));
                        break;
                }
                // Only the first tab added is created selected; the listener is not registered
                // yet, so this selection does not run onTabSelected.
                indicatorTabLayout.addTab(mTab, indicatorTabLayout.getTabCount() == 0);
            }

            //绑定PageView2页面
            containerVP2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            // createFragment returns the prebuilt instances from fragments instead of new ones, so
            // the fields above and the list point to the objects the adapter hands out.
            pagerAdapter = new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }
            };
            containerVP2.setAdapter(pagerAdapter);
            // Swiping is turned off, so pages change only through setCurrentItem in
            // TabSelectListener.
            containerVP2.setUserInputEnabled(false);
            tabSelectListener = new TabSelectListener(containerVP2);
            // addOnTabSelectedListener keeps the same listener from being registered twice.
            indicatorTabLayout.addOnTabSelectedListener(tabSelectListener);
            // Set by hand because tab 0 was selected before the listener existed, so onTabSelected
            // never marked the home page visible.
            homePageFragment.setUserVisibleHint(true);
            // Moves the tab indicator to the pager's current page, which is 0 on a fresh start.
            indicatorTabLayout.setScrollPosition(containerVP2.getCurrentItem(), 0, true, true);
            // Asks for the current version; onData shows the update dialog for a newer one.
            ((RequestPresenter) presenter).appVersionUpdate();
        }

        /**
         * Runs on the main thread for each IntHolder event; only value 102 is acted on, and it
         * opens the second tab.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void switchClassifyFragment(IntHolder e) {
            if (e.value == 102) {
                // Done directly because selectTab on an already selected tab only counts as a
                // reselect, which this listener ignores, so these steps would otherwise not rerun.
                classifyFragment.setUserVisibleHint(true);
                mainContentLayout.setBackgroundColor(Color.WHITE);
                TabLayout.Tab tab = indicatorTabLayout.getTabAt(1);
                // When tab 1 was not selected, this runs onTabSelected, which moves the pager to
                // page 1.
                indicatorTabLayout.selectTab(tab, true);
            }
        }

    /**
     * 事件绑定
     **/

        /**
         * 切换页面
         */
        public class TabSelectListener implements TabLayout.OnTabSelectedListener {
            public final ViewPager2 viewPager;

            public TabSelectListener(ViewPager2 viewPager) {
                this.viewPager = viewPager;
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps to the page without a scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
                // Guards against a selection before initView has filled the list.
                if (fragments != null) {
                    fragments.get(tab.getPosition()).setUserVisibleHint(true);
                }
                // Tabs 0 and 3 get the theme color behind the content; tabs 1 and 2 get white.
                if (tab.getPosition() == 0 || tab.getPosition() == 3) {
                    mainContentLayout.setBackgroundColor(ResourceUtils.getColor(R.color.main_theme_color_58B6FF));
                } else {
                    mainContentLayout.setBackgroundColor(Color.WHITE);
                }
            }

            /**
             * Nothing needs undoing when a tab is left.
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            /**
             * Reselecting the current tab does nothing, not even a page or color refresh.
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        }

        /**
         * 展示升级提示
         */
        private void showUpdateDialog(AppVersionBean.DataBean data) {
            //升级更新
            AppUpdateDialogFragment updateDialogFragment = new AppUpdateDialogFragment();
            // Version name and description go into public fields of the dialog before it is shown.
            updateDialogFragment.versionName = data.getVersionName();
            updateDialogFragment.versionDesc = data.getVersionDesc();
            FragmentManager manager = getSupportFragmentManager();
            // The listener gets the activity, the version data and the dialog itself.
            updateDialogFragment.listener = new MainUpdateListener(this, data, updateDialogFragment);
            // The tag AppUpdateDialogFragment names the dialog in the support FragmentManager.
            updateDialogFragment.show(manager, "AppUpdateDialogFragment");
        }

        /**
         * 绑定控件
         */

        @BindView(R.id.vp2_main_content)
        public ViewPager2 containerVP2;

        /**
         * Bottom bar that drives the pager through TabSelectListener.
         */
        @BindView(R.id.tl_main_bottom_bar)
        public TabLayout indicatorTabLayout;
        /**
         * Content container whose background color follows the selected tab.
         */
        @BindView(R.id.ll_main_content)
        public LinearLayout mainContentLayout;


    }
