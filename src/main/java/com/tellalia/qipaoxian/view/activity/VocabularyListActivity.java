/*
 * Shows the words of one class as a vertical, divided list that loads 20 entries per page from the
 * sub-info-list service and appends each page as it arrives. initData reads the class id from the
 * intent and fetches page 1, and the scroll listener fetches further pages when the user stops at
 * the last row. Replies come back on the main thread through the presenter into onData, which sets
 * the page bound, grows the shared list and advances the next page number. Tapping a row opens
 * WordDetailActivity with that word's id.
 */
package com.tellalia.qipaoxian.view.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.VocabularyCallbackData;

import androidx.recyclerview.widget.DividerItemDecoration;
import app.util.ResourceUtils;

import app.base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.AppUtils;
import app.net.api.GsonServiceClient;
import app.window.listener.ActivityHelper;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.mvp.request.SubInfoListCallback;
import app.ui.adapter.VocabularyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词列表页面
 *
 */
public class VocabularyListActivity extends BaseActivity implements MvpView {

    @BindView(R.id.aciv_back_btn)
    public AppCompatImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;
    @BindView(R.id.rv_vocabulary_content)
    public RecyclerView vocabularyContentRV;

    /**
     * Built in initView over vocabularyList; onData appends to that same list and then notifies
     * the adapter.
     */
    public VocabularyAdapter adapter;
    /**
     * Class id from the intent extra "sendSelectClassId"; no request is made while it is null or
     * empty.
     */
    public String classId;
    /**
     * Next page to request, starting at 1; onData raises it by one after each successful page, so
     * it equals the number of loaded pages plus one.
     */
    public int pageNum = 1;
    /**
     * Page total from the last reply; it is -1 until a page has arrived, so the test pageNum 1 <=
     * -1 fails and reaching the end before then only shows the finished toast.
     */
    public int maxPage = -1;
    public List<VocabularyCallbackData.DataBean.ListBean> vocabularyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_vocabulary_list;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);

        backBtnIV.setOnClickListener(v -> finish());
        titleACTV.setText(ResourceUtils.getString(R.string.Main_Label_VocabularyList));

        adapter = new VocabularyAdapter(vocabularyList);

        vocabularyContentRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        vocabularyContentRV.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        vocabularyContentRV.setAdapter(adapter);

        // The position indexes vocabularyList directly, so the list must stay in the order the
        // rows are shown. The id is passed under "sendWordInfo", the key WordDetailActivity reads
        // with getInt.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sendWordInfo", vocabularyList.get(position).getAutoId());
            openActivityWithBundle(WordDetailActivity.class, bundle);
        });

        vocabularyContentRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Only a settled scroll is checked, so each stop at the end sends one request
                    // at most.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        //获取最后一个完全显示的itemposition
                        int lastItemPosition = -1;
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                            lastItemPosition = llm.findLastCompletelyVisibleItemPosition();
                        }
                        // findLastCompletelyVisibleItemPosition gives -1 when no row is fully on
                        // screen, for example on an empty list, so nothing is loaded.
                        if (lastItemPosition == -1) {
                            return;
                        }

                        // True when the last fully visible row is the final row, e.g. position 19
                        // of 20 items after page 1.
                        if (lastItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            // With pageNum 2 and maxPage 3 another page is fetched; once page 3
                            // has arrived pageNum is 4 and the toast shows instead.
                            if (pageNum <= maxPage) {
                                loadNextPage();
                            }
                            else {
                                showToast("数据已经全部加载完毕");
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without a bundle or a class id the list stays empty and no request goes out.
            classId = bundle.getString("sendSelectClassId");

            if (!AppUtils.isNullOrEmpty(classId)) {
                loadNextPage();
            }
        }
    }

    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    public final void loadNextPage() {
        // The dialog shown here is hidden again in onData or showError.
        showProgressDialog(true);

        RequestPresenter requestPresenter = (RequestPresenter) presenter;
        // Asks for page pageNum of 20 items in the class, with an empty first argument; the call
        // runs on the io scheduler and its result is observed on the main thread, so onData and
        // showError may touch views.
        GsonServiceClient.SingletonHolder.INSTANCE.getService().getSubInfoList("", pageNum, 20, classId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubInfoListCallback(requestPresenter));
    }

    @Override
    public void onData(int status, String tag, Object response) {
        showProgressDialog(false);

        // Only replies tagged "subInfoList" with status 2000 change the list; other tags and
        // statuses only hide the dialog.
        if (AppUtils.equalsIgnoreCase("subInfoList", tag)) {
            if (status == 2000) {
                VocabularyCallbackData vocabularyCallbackData = (VocabularyCallbackData)response;
                // A missing body or data leaves pageNum unchanged, so the same page is asked for
                // on the next scroll to the end.
                if (vocabularyCallbackData == null || vocabularyCallbackData.getData() == null) {
                    return;
                }

                // 设置最大获取页数
                maxPage = vocabularyCallbackData.getData().getCount() % 20 == 0 ? vocabularyCallbackData.getData().getCount() / 20 : vocabularyCallbackData.getData().getCount() / 20 + 1;

                // 添加数据
                vocabularyList.addAll(vocabularyCallbackData.getData().getList());

                // 通知列表内容刷新
                adapter.notifyDataSetChanged();

                // Raised only after the page is appended. maxPage was just set to the count
                // divided by 20, rounded up: count 45 gives 45 / 20 + 1 = 3, count 40 gives 2, and
                // count 0 gives 0.
                pageNum++;
            }
        }
    }

    @Override
    public void showError(String message) {
        // Also ends the loading dialog on failure; pageNum stays the same, so the next scroll to
        // the end retries that page.
        showProgressDialog(false);
        showToast(message);
    }

    @Override
    public boolean isActive() {
        // The screen counts as active until it starts finishing.
        return !isFinishing();
    }
}
