/*
 * Lets the user type feedback and submit it, with the saved token, through the addAdvice service
 * call. The reply goes to an AddAdviceCallback holding the presenter, and onData handles it under
 * the tag addAdvice. On status 2000 it clears the input and thanks the user. Errors close the
 * progress dialog and are shown as a toast.
 */
package com.tellalia.qipaoxian.view.activity;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;

import app.util.ResourceUtils;

import app.base.BaseActivity;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.AddAdviceCallback;
import app.mvp.request.RequestPresenter;
import app.common.AppUtils;
import app.net.api.GsonServiceClient;
import app.window.listener.ActivityHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SuggestionActivity extends BaseActivity implements MvpView {

    /**
     * RequestPresenter
     **/

    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public void onData(int status, String tag, Object data) {
        // The progress dialog is closed only for addAdvice replies; other tags pass through
        // untouched.
        if (AppUtils.equalsIgnoreCase("addAdvice", tag)) {
            showProgressDialog(false);
            if (status == 2000) {
                // The text is cleared only on status 2000, so after any other status the typed
                // feedback stays for another attempt.
                suggestionContentET.setText("");
                showToast("您的宝贵已经已经提交成功,感谢您的反馈！");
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
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);
        backBtnIV.setOnClickListener(v -> finish());
        titleACTV.setText(ResourceUtils.getString(R.string.Self_Label_Suggestion));
        submitBtnACTV.setOnClickListener(v -> {
            String inputContent = suggestionContentET.getText().toString();
            // isEmpty checks length only, so input of just spaces is sent as is.
            if (inputContent.isEmpty()) {
                showToast("请输入内容");
                return;
            }
            // Opened before the request and closed in onData or showError.
            showProgressDialog(true);
            RequestPresenter requestPresenter = (RequestPresenter) presenter;
            String token = AppUtils.savedToken;
            // The network call runs on the IO scheduler and the callback is observed on the main
            // thread.
            GsonServiceClient.SingletonHolder.INSTANCE.getService().addAdvice(token, inputContent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddAdviceCallback(requestPresenter));
        });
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

    @BindView(R.id.et_suggestion_content)
    public EditText suggestionContentET;

    @BindView(R.id.actv_suggestion_submitBtn)
    public AppCompatTextView submitBtnACTV;
}
