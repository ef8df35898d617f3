/*
 * Searches words by the text typed in the search bar and lists the matches, 20 per page, loading
 * more pages as the user scrolls to the end. Each text change clears the list and starts again at
 * page 1, and only text that passes the letters check is sent. Replies reach onData on the main
 * thread through the presenter, which sets the page bound, appends the page and advances pageNum.
 * Tapping a result opens WordDetailActivity with that word's id.
 */
package com.tellalia.qipaoxian.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.VocabularyCallbackData;

import app.base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.AppUtils;
import app.net.api.GsonServiceClient;
import app.window.listener.ActivityHelper;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.mvp.request.SearchSubCallback;
import app.ui.adapter.WordSearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词搜索页面
 *
 */
public class WordSearchActivity extends BaseActivity implements MvpView {

    @BindView(R.id.acet_top_searchBar_searchContent)
    public AppCompatEditText searchContentEACET;
    @BindView(R.id.actv_top_searchBar_cancelBtn)
    public AppCompatTextView cancelBtnACTV;
    @BindView(R.id.rv_word_search_content)
    public RecyclerView vocabularyContentRV;

    public WordSearchAdapter searchAdapter;
    /**
     * Rows shown by searchAdapter; the click handler reads this list by position, so it must stay
     * in the shown order.
     */
    public List<VocabularyCallbackData.DataBean.ListBean> resultList = new ArrayList<>();

    /**
     * Next page to ask for; it is reset to 1 on each text change and raised after each successful
     * page.
     */
    public int pageNum = 1;
    /**
     * Page total from the latest reply; it is -1 before any reply.
     */
    public int maxPage = -1;
    /**
     * Last nonempty text typed; searchWords sends it for both a new search and later pages.
     */
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_search;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);

        cancelBtnACTV.setOnClickListener(v -> finish());

        searchAdapter = new WordSearchAdapter(resultList);

        vocabularyContentRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        vocabularyContentRV.setAdapter(searchAdapter);

        // The id is passed under "sendWordInfo", the key WordDetailActivity reads with getInt.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sendWordInfo", resultList.get(position).getAutoId());
            openActivityWithBundle(WordDetailActivity.class, bundle);
        });

        vocabularyContentRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        //获取最后一个完全显示的itemposition
                        int lastItemPosition = -1;
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                            lastItemPosition = llm.findLastCompletelyVisibleItemPosition();
                        }
                        // -1 means no row is fully visible, as on an empty list, so nothing is
                        // loaded.
                        if (lastItemPosition == -1) {
                            return;
                        }

                        // Runs only when the final row is fully visible: with pageNum 2 and
                        // maxPage 3 the next page is asked for, and past maxPage the toast shows.
                        if (lastItemPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            if (pageNum <= maxPage) {
                                searchWords();
                            }
                            else {
                                showToast("数据已经全部加载完毕");
                            }
                        }
                        break;
                }
            }
        });

        // 搜索内容EditText的内容监听控件，用于搜索单词
        searchContentEACET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change, including clearing the box, empties the shown results before a new
                // search.
                resultList.clear();
                // 新的搜索从第一页开始
                pageNum = 1;
                searchAdapter.notifyDataSetChanged();

                // Empty text stops after clearing, so no request is sent and keyword keeps its
                // last value.
                if (!AppUtils.isNullOrEmpty(s.toString())) {
                    keyword = s.toString();

                    // 搜索的内容必须为字母
                    if (!AppUtils.isLettersOnly(keyword)) {
                        // Text that AppUtils.isLettersOnly rejects gets a toast and no request,
                        // and the list stays empty.
                        showToast("请输入要搜索的单词");
                        return;
                    }

                    searchWords();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    private void searchWords() {
        showProgressDialog(true);

        RequestPresenter requestPresenter = (RequestPresenter) presenter;
        // Sends the saved token, the keyword, the value 2, the page number and a page size of 20,
        // which matches the divisor used for maxPage. The call runs on io and is observed on the
        // main thread.
        GsonServiceClient.SingletonHolder.INSTANCE.getService().searchSub(AppUtils.savedToken, keyword, 2, pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchSubCallback(requestPresenter));
    }

    @Override
    public void onData(int status, String tag, Object response) {
        showProgressDialog(false);

        // Only "searchSub" replies with status 2000 change the list.
        if (AppUtils.equalsIgnoreCase("searchSub", tag)) {
            if (status == 2000) {
                VocabularyCallbackData vocabularyCallbackData = (VocabularyCallbackData)response;
                // An empty reply leaves pageNum as it was, so the same page is asked for again
                // next time.
                if (vocabularyCallbackData == null || vocabularyCallbackData.getData() == null) {
                    return;
                }

                // 设置最大获取页数
                maxPage = vocabularyCallbackData.getData().getCount() % 20 == 0 ? vocabularyCallbackData.getData().getCount() / 20 : vocabularyCallbackData.getData().getCount() / 20 + 1;

                // 搜索列表数据
                resultList.addAll(vocabularyCallbackData.getData().getList());

                // 通知更新列表内容
                searchAdapter.notifyDataSetChanged();

                // maxPage is the count divided by 20, rounded up: count 21 gives 21 / 20 + 1 = 2
                // pages, and count 0 gives 0.
                pageNum++;
            }
        }
    }

    @Override
    public void showError(String message) {
        // Clears the loading dialog on failure; pageNum is unchanged, so the next scroll to the
        // end retries the same page.
        showProgressDialog(false);
        showToast(message);
    }

    @Override
    public boolean isActive() {
        // The screen counts as active until it starts finishing.
        return !isFinishing();
    }
}
