/*
 * Hosts a RegisterOrForgetFragment in an empty container layout and sets the screen title from the
 * int extra defaultParam1, which is passed on to the fragment. No presenter is used.
 */
package com.tellalia.qipaoxian.view.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.view.fragment.RegisterOrForgetFragment;

import app.base.BaseActivity;
import app.mvp.Presenter;
import app.window.listener.ActivityHelper;

public class RegisterOrForgetActivity extends BaseActivity {

    /**
     * BaseActivity
     **/

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty_container;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);
        // Only types 1 and 2 get a title. Both -1 (no extras at all) and 0 (extras without
        // defaultParam1, since getInt then returns 0) leave the layout's title text.
        if (pageType == 1) {
            titleACTV.setText("注册帐号");
        } else if (pageType == 2) {
            titleACTV.setText("重新设置密码");
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = new RegisterOrForgetFragment();
        Bundle bundle = new Bundle();
        // Passed on under the same key, defaultParam1, that the activity itself read it from.
        bundle.putInt("defaultParam1", pageType);
        fragment.setArguments(bundle);
        transaction.add(R.id.fl_empty_container_content, fragment);
        // commit schedules the add, so the fragment is attached after this method returns rather
        // than immediately.
        transaction.commit();
        backBtnIV.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageType = bundle.getInt("defaultParam1");
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    public int pageType = -1; /**  页面类型  */

    /**
     * 控件事件绑定
     */

    //左上角返回
    @BindView(R.id.aciv_back_btn)
    public ImageView backBtnIV;

    //标题
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;
}
