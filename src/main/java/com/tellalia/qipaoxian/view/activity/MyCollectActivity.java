/*
 * Fetches the collected-word list with the saved token and shows it in a vertical RecyclerView, or
 * an empty view when the list has no items. loadCollectList sends the request on an IO thread and
 * hands the reply to a CollectionListCallback holding the presenter; onData expects it under the
 * tag collectionList and refills dataList, which the adapter shares. Tapping an entry opens
 * WordDetailActivity with request code 203, and an OK result reloads the whole list.
 */
package com.tellalia.qipaoxian.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.CollectWordCallbackData;

import app.util.ResourceUtils;

import app.base.BaseActivity;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.CollectionListCallback;
import app.mvp.request.RequestPresenter;
import app.common.AppUtils;
import app.net.api.GsonServiceClient;
import app.window.listener.ActivityHelper;
import app.ui.adapter.VocabularyCollectAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity implements MvpView {

    public VocabularyCollectAdapter adapter;

    /**
     * The adapter holds this same list, so it is only cleared and refilled in place before
     * notifyDataSetChanged; assigning a new list would leave the adapter on the old one.
     */
    public List<CollectWordCallbackData.DataBean> dataList = new ArrayList<>();

    /**
     * RequestPresenter
     **/

    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public void onData(int status, String tag, Object data) {
        // The dialog opened by loadCollectList is closed for every reply.
        showProgressDialog(false);
        if (AppUtils.equalsIgnoreCase("collectionList", tag)) {
            if (status == 2000) {
                CollectWordCallbackData listData = (CollectWordCallbackData) data;
                boolean flag = (listData == null || listData.getData() == null);
                // A reply without a body or without a data list returns early, keeping whatever is
                // already shown.
                if (flag) {
                    return;
                }
                // A non-empty list replaces the previous contents and swaps the empty view for the
                // list; an empty one shows the empty view instead.
                if (listData.getData() != null && listData.getData().size() > 0) {
                    dataList.clear();
                    dataList.addAll(listData.getData());
                    emptyLayout.setVisibility(View.GONE);
                    collectContentRV.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    collectContentRV.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        showProgressDialog(false);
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
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);
        backBtnIV.setOnClickListener(v -> finish());
        titleACTV.setText(ResourceUtils.getString(R.string.Self_Label_Collect));
        // The adapter is built over dataList, the list onData refills, so onData needs this to
        // have run first.
        adapter = new VocabularyCollectAdapter(dataList);
        collectContentRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        collectContentRV.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        collectContentRV.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, parent, pos) -> {
            Bundle sendBundle = new Bundle();
            // pos indexes dataList; the word's autoId goes to WordDetailActivity under the key
            // sendWordInfo.
            sendBundle.putSerializable("sendWordInfo", dataList.get(pos).getAutoId());
            // Request code 203 must match the check in onActivityResult.
            openActivityWithBundleForResult(WordDetailActivity.class, sendBundle, 203);
        });
    }

    @Override
    public void initData() {
        loadCollectList();
    }

    /**
     * 事件渲染
     */

    public final void loadCollectList() {
        // Shown here and closed in onData or showError.
        showProgressDialog(true);
        RequestPresenter requestPresenter = (RequestPresenter) presenter;
        String token = AppUtils.savedToken;
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the callback's work happens on the main thread.
        GsonServiceClient.SingletonHolder.INSTANCE.getService().getCollectionList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectionListCallback(requestPresenter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a fresh fetch; any other result keeps
        // the current list.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            loadCollectList();
        }
    }

    /**
     * 控件事件绑定
     */

    //返回按钮
    @BindView(R.id.aciv_back_btn)
    public AppCompatImageView backBtnIV;

    //标题
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;

    /**
     * Shown instead of the list when the reply holds no words.
     */
    @BindView(R.id.include_my_collect_emptyView)
    public ConstraintLayout emptyLayout;

    //单词列表
    @BindView(R.id.rv_my_collect_content)
    public RecyclerView collectContentRV;

}
