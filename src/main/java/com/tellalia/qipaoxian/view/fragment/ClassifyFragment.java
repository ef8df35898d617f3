/*
 * Shows the class groups fetched from the server as a vertical list, and opens a vocabulary list
 * for a picked subitem. onResume asks the presenter for the groups, and onData fills the list
 * backing the adapter built in initView. Clicks on subitems arrive as EventBus events handled on
 * the main thread. The progress dialog opened before a request is closed in both onData and
 * showError.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.ClassifyCallbackData;
import com.tellalia.qipaoxian.view.activity.VocabularyListActivity;

import app.util.ResourceUtils;

import app.base.BaseFragment;
import app.common.AppUtils;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.ui.adapter.ClassifyTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     「分类」视图
 * </pre>
 */
public class ClassifyFragment extends BaseFragment implements MvpView {

    @BindView(R.id.rv_classify_content)
    public RecyclerView classifyContentRV;

    public ClassifyTitleAdapter classifyAdapter;
    /*保存classify数据*/
    public List<ClassifyCallbackData.DataBean> classifyItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_classify;
    }

    @Override
    public void initView(View view) {
        // The adapter is built on classifyItems, which onData later clears and refills before
        // notifying the adapter.
        classifyAdapter = new ClassifyTitleAdapter(classifyItems, getContext());
        classifyContentRV.setLayoutManager(new LinearLayoutManager(getContext()));
        classifyContentRV.setAdapter(classifyAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 视图已就绪、可见且尚未加载过数据时才请求分类数据
        if (canLoadData()) {
            ResourceUtils.log("sendGetClassifyCmd()");
            showProgressDialog(true);
            ((RequestPresenter) presenter).subList("");
        }
    }

    /**
     * Reports the view as usable only while the fragment is attached and visible.
     */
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

    /**
     * subList接口的请求回调处理
     */
    @Override
    public void onData(int status, String tag, Object objData) {
        showProgressDialog(false);
        if (AppUtils.equalsIgnoreCase("subList", tag)) {
            // Only status 2000 fills the list. Any other value just closes the dialog.
            if (status == 2000) {
                ClassifyCallbackData data = (ClassifyCallbackData) objData;
                if (data == null || data.getData() == null) {
                    // 未获取到服务器端数据
                    return;
                }
                // loaded is set only after a non-null list arrives, so an error, another status or
                // a missing body leaves it unset.
                loaded = true;
                // The list is replaced, since a rebuilt view loads the groups again.
                classifyItems.clear();
                classifyItems.addAll(data.getData());
                classifyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on the main thread for each posted ChildListBean and opens VocabularyListActivity with
     * that subitem's classid under the key sendSelectClassId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subItemClickHandler(ClassifyCallbackData.DataBean.ChildListBean data) {
        Bundle dataBundle = new Bundle();
        dataBundle.putString("sendSelectClassId", data.getClassid());
        openActivityWithBundle(VocabularyListActivity.class, dataBundle);
    }
}
