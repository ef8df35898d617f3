/*
 * Shows one word's name, translation lines, pronunciation and collected state, and lets the user
 * toggle whether the word is collected. initData reads the word id from the intent and fetches its
 * details. onData fills the views and keeps the reply in wordData, which the pronounce and collect
 * buttons need before they act. Collecting needs a saved token: without one, LoginActivity opens
 * for a result, and a successful login stores the new token and sends the collect request. Both
 * replies reach onData on the main thread through the presenter.
 */
package com.tellalia.qipaoxian.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.databean.WordDetailCallbackData;

import app.util.ResourceUtils;

import app.base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.AppUtils;
import app.common.PrefsHelper;
import app.net.api.GsonServiceClient;
import app.window.listener.ActivityHelper;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.CollectionCallback;
import app.mvp.request.RequestPresenter;
import app.mvp.request.SubInfoCallback;

import java.io.IOException;

/**
 * 单词详情页面
 *
 */
public class WordDetailActivity extends BaseActivity implements MvpView {

    @BindView(R.id.aciv_back_btn)
    public AppCompatImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;
    @BindView(R.id.actv_word_detail_name)
    public AppCompatTextView wordNameACTV;
    @BindView(R.id.aciv_word_detail_pronounce)
    public AppCompatImageView pronounceBtnACIV;
    @BindView(R.id.aciv_word_detail_collectStatus)
    public AppCompatImageView collectBtnACIV;
    @BindView(R.id.actv_word_detail_translate)
    public AppCompatTextView translateContentACTV;

    /**
     * Id from the "sendWordInfo" extra; it is used both to load the details and to collect the
     * word.
     */
    public int wordId;
    /**
     * Null until the detail reply arrives; the collect reply then toggles its is_col in place.
     */
    public WordDetailCallbackData.DataBean wordData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);

        backBtnIV.setOnClickListener(v -> finish());
        titleACTV.setText(ResourceUtils.getString(R.string.Main_Label_Paraphrase));

        pronounceBtnACIV.setOnClickListener(v -> {
            if (wordData == null) {
                return;
            }

            // A new player is created for each tap, start runs only after asynchronous
            // preparation finishes, and the player is released when the sound ends.
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(wordData.getSound());
                player.prepareAsync();
                player.setOnPreparedListener(mp -> player.start());
                player.setOnCompletionListener(mp -> player.release());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        collectBtnACIV.setOnClickListener(v -> {
            // Taps before the details have loaded are ignored, as the collect reply flips
            // wordData's state.
            if (wordData == null) {
                return;
            }
            // With a token the request goes out at once; otherwise login comes first and
            // onActivityResult continues the collect.
            if (!AppUtils.isNullOrEmpty(AppUtils.savedToken)) {
                collectWord();
            } else {
                // 202 is the request code that onActivityResult checks.
                openActivityForResult(LoginActivity.class, 202);
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read with getInt, so a missing key gives 0.
            wordId = bundle.getInt("sendWordInfo");

            showProgressDialog(true);
            RequestPresenter requestPresenter = (RequestPresenter) presenter;
            // Fetches the word with the saved token and the id on the io scheduler, and observes
            // the result on the main thread.
            GsonServiceClient.SingletonHolder.INSTANCE.getService().getSubInfo(AppUtils.savedToken, wordId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubInfoCallback(requestPresenter));
        }
    }

    /**
     * Asks the service to collect the word; on success onData flips the local state instead of
     * reading it from the reply.
     */
    public final void collectWord() {
        showProgressDialog(true);
        RequestPresenter requestPresenter = (RequestPresenter) presenter;
        GsonServiceClient.SingletonHolder.INSTANCE.getService().collectWord(AppUtils.savedToken, wordId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectionCallback(requestPresenter));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful login that returns data goes on; a cancelled login leaves the word as
        // it was.
        if (requestCode == 202 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            UserLoginCallbackBean.DataBean userInfo = (UserLoginCallbackBean.DataBean)data.getExtras().getSerializable("sendUserInfo");
            if (userInfo == null) {
                return;
            }

            // 存储用户信息
            AppUtils.savedToken = userInfo.getToken();
            // The token is kept both in memory for later requests and in the preferences under
            // "saveToken".
            PrefsHelper.saveString(this, "saveToken", userInfo.getToken());

            // Resumes the collect the user asked for before logging in.
            collectWord();
        }
    }

    @Override
    public void onBackPressed() {
        // 设置返回结果
        setResult(Activity.RESULT_OK);

        // The result is set before super finishes the screen, so the caller gets RESULT_OK on
        // system back; the toolbar back button calls finish without setting it.
        super.onBackPressed();
    }

    @Override
    public void onData(int status, String tag, Object response) {
        showProgressDialog(false);

        if (AppUtils.equalsIgnoreCase("collection", tag)) {
            if (status == 2000) {
                // Toggles the stored flag: 1 becomes 0 and any other value becomes 1, and the icon
                // is then redrawn from it.
                wordData.setIs_col(wordData.getIs_col() == 1 ? 0 : 1);
                updateCollectIcon();
            }
        }
        else if (AppUtils.equalsIgnoreCase("subInfo", tag)) {
            if (status == 2000) {
                WordDetailCallbackData wordDetailCallbackData = (WordDetailCallbackData)response;
                if (wordDetailCallbackData == null || wordDetailCallbackData.getData() == null) {
                    return;
                }

                wordData = wordDetailCallbackData.getData();

                // The pronounce button shows only when the reply has a sound address.
                if (!AppUtils.isNullOrEmpty(wordDetailCallbackData.getData().getSound())) {
                    pronounceBtnACIV.setVisibility(View.VISIBLE);
                } else {
                    pronounceBtnACIV.setVisibility(View.GONE);
                }

                wordNameACTV.setText(wordData.getName());

                StringBuilder stringBuilder = new StringBuilder();
                // Each description line is followed by a newline, so ["a", "b"] becomes "a\nb\n".
                for (int i = 0; i < wordData.getDesc().size(); i++) {
                    stringBuilder.append(wordData.getDesc().get(i));
                    stringBuilder.append("\n");
                }
                translateContentACTV.setText(stringBuilder.toString());

                // Called only after wordData has been set just above.
                updateCollectIcon();
            }
        }
    }

    @Override
    public void showError(String message) {
        showProgressDialog(false);
        showToast(message);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * 更新收藏控件
     */
    public final void updateCollectIcon() {
        // Requires wordData to be set; 1 shows the selected icon and any other value shows the
        // normal one.
        if (wordData.getIs_col() == 1) {
            collectBtnACIV.setImageResource(R.drawable.ic_collect_selected);
        } else {
            collectBtnACIV.setImageResource(R.drawable.ic_collect_normal);
        }
    }
}
