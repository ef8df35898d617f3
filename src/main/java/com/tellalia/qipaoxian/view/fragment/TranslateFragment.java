/*
 * Translates a short text between Chinese and English by calling a remote service through
 * RequestPresenter.translate, then shows the source and the result. A TextWatcher mirrors the
 * typed text into sourceText. The switch button flips fromChinese together with the fromType and
 * toType codes, so the labels and the request direction stay in step. The translate button
 * validates sourceText against the current direction before sending, and onData joins the returned
 * lines and reveals the result panel.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.TranslateCallbackData;

import app.util.ResourceUtils;

import app.base.BaseFragment;
import app.common.AppUtils;
import app.common.DateFormats;
import app.mvp.MvpView;
import app.mvp.request.RequestPresenter;
import app.net.api.GsonServiceClient;

import java.util.Date;

/*
* 翻译界面
* */
public class TranslateFragment extends BaseFragment<RequestPresenter> implements MvpView {
    /**
     * Mirrors the input field's current text; the translate button reads this field instead of the
     * view.
     */
    public String sourceText = "";
    public String fromType = "1";  // 1:中文 3:英文
    public String toType = "3";
    /**
     * Must agree with fromType and toType; only the switch listener changes the three, and it
     * changes them together.
     */
    public boolean fromChinese = true;

    @BindView(R.id.actv_main_translate_title)
    public AppCompatTextView titleACTV;
    @BindView(R.id.actv_main_translate_fromType_language)
    public AppCompatTextView fromLanguageTypeACTV;
    @BindView(R.id.actv_main_translate_toType_language)
    public AppCompatTextView toLanguageTypeACTV;
    @BindView(R.id.aciv_main_translate_switch)
    public AppCompatImageView switchFromToTypeBtnACIV;
    @BindView(R.id.iv_main_translate_backBtn)
    public AppCompatImageView backBtnACIV;
    @BindView(R.id.et_main_translate_inputSearchContent)
    public AppCompatEditText inputSearchContentACET;
    @BindView(R.id.tv_main_translate_translateBtn)
    public AppCompatTextView translateBtnACTV;
    @BindView(R.id.cl_main_translate_resultContent_layout)
    public ConstraintLayout resultContentLayout;
    @BindView(R.id.tv_main_translate_origin_content)
    public AppCompatTextView originContentACTV;
    @BindView(R.id.tv_main_translate_resultContent)
    public AppCompatTextView translateContentACTV;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_translate;
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public boolean isActive() {
        return isAdded() && isVisible();
    }

    @Override
    public void onData(int status, String tag, Object dataObj) {
        showProgressDialog(false);
        if (AppUtils.equalsIgnoreCase("translate", tag)) {
            if (status == 2000) {
                TranslateCallbackData callbackData = (TranslateCallbackData) dataObj;
                // If any level of the response is missing, the previous result stays on screen.
                if (callbackData == null
                        || callbackData.getShowapi_res_body() == null
                        || callbackData.getShowapi_res_body().getTranslation() == null)
                    return;
                StringBuilder contentSb = new StringBuilder();
                // Lines are joined with a newline between them but none after the last. For
                // example, ["hello", "world"] becomes "hello\nworld", and an empty list shows an
                // empty result.
                for (int i = 0; i < callbackData.getShowapi_res_body().getTranslation().size(); i++) {
                    contentSb.append(callbackData.getShowapi_res_body().getTranslation().get(i));
                    if (i < callbackData.getShowapi_res_body().getTranslation().size() - 1)
                        contentSb.append("\n");
                }
                originContentACTV.setText(sourceText);
                translateContentACTV.setText(contentSb.toString());
                resultContentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String error) {
        showProgressDialog(false);
        showToast(error);
    }

    @Override
    public void initView(View rootView) {
        backBtnACIV.setVisibility(View.GONE);
        titleACTV.setText(ResourceUtils.getString(R.string.Main_Label_Translate));

        // Sets the labels once for the default Chinese-to-English direction.
        updateLanguageLabels();
        switchFromToTypeBtnACIV.setOnClickListener(view -> {
            fromChinese = !fromChinese;

            // The first tap from the default makes fromType "3" and toType "1"; a second tap
            // restores "1" and "3".
            fromType = fromChinese ? "1" : "3";
            toType = fromChinese ? "3" : "1";

            updateLanguageLabels();
        });

        inputSearchContentACET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                sourceText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        translateBtnACTV.setOnClickListener(view -> {
            String toastMsg = "";
            if (AppUtils.isNullOrEmpty(sourceText)) {
                toastMsg = "请输入搜索内容";
                showToast(toastMsg);
                return;
            }
            // Text longer than 100 characters is refused; exactly 100 characters is sent.
            if (sourceText.length() > 100) {
                toastMsg = "内容过长请缩减搜索内容";
                showToast(toastMsg);
                return;
            }
            // 英译中
            if ("3".equals(fromType)) {
                // In English-to-Chinese mode the text must pass AppUtils.isLettersOnly. In
                // Chinese-to-English mode, text that passes it is refused below, so input is only
                // sent for the direction matching its kind.
                if (!AppUtils.isLettersOnly(sourceText)) {
                    toastMsg = "请输入正确的单词内容";
                    showToast(toastMsg);
                    return;
                }
            }
            // 中译英
            if ("1".equals(fromType)) {
                if (AppUtils.isLettersOnly(sourceText)) {
                    toastMsg = "请输入待翻译的中文内容";
                    showToast(toastMsg);
                    return;
                }
            }

            // The request carries the current time formatted with DateFormats.TIMESTAMP_FORMAT,
            // and showapi_res_gzip is sent as "0".
            Date date = new Date(System.currentTimeMillis());
            String showapi_timestamp = DateFormats.TIMESTAMP_FORMAT.format(date);
            String appId = "YOUR_SHOWAPI_APP_ID";
            String showapi_sign = "YOUR_SHOWAPI_SECRET";
            String showapi_res_gzip = "0";
            showProgressDialog(true);
            // The progress dialog opened above is closed in onData or showError.
            presenter.translate(GsonServiceClient.url("https://route.showapi.com/32-9"),
                    appId,
                    showapi_sign,
                    showapi_timestamp,
                    showapi_res_gzip,
                    sourceText,
                    fromType,
                    toType);
        });
    }

    /**
     * Shows Chinese as the source and English as the target when fromChinese is true, and the
     * reverse otherwise.
     */
    public final void updateLanguageLabels() {
        fromLanguageTypeACTV.setText(fromChinese ? ResourceUtils.getString(R.string.Translate_Label_CN) : ResourceUtils.getString(R.string.Translate_Label_EN));
        toLanguageTypeACTV.setText(fromChinese ? ResourceUtils.getString(R.string.Translate_Label_EN) : ResourceUtils.getString(R.string.Translate_Label_CN));
    }

}
