/*
 * Shows one of two fixed web pages in a ProgressWebView, picked by the int extra sendProtocolType,
 * and uses no presenter.
 */
package com.tellalia.qipaoxian.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.view.custom.ProgressWebView;

import app.base.BaseActivity;
import app.mvp.Presenter;
import app.window.listener.ActivityHelper;

public class PrivacyProtocolActivity extends BaseActivity {
    /**
     * BaseActivity
     **/

    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);
        // Value 0 loads the first page and any other value the second; this relies on initData
        // having set protocolType before initView runs.
        if (protocolType == 0) {
            protocolContentWV.loadUrl("http://docs.example/xieyi/yinsixieyi.html");
        } else {
            protocolContentWV.loadUrl("http://docs.example/xieyi/fuwuxieyi.html");
        }

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so extras without sendProtocolType
            // also give the first page.
            protocolType = bundle.getInt("sendProtocolType");
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    public int protocolType = 0;

    /**
     * 控件事件绑定
     */

    @BindView(R.id.wv_protocol_content)
    public ProgressWebView protocolContentWV;

}
