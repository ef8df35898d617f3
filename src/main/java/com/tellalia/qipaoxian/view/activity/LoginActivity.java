/*
 * Hosts the login screen. initView hides the back button, blanks the title and adds a
 * LoginFragment, with empty arguments, into the container of the shared empty-container layout.
 * createPresenter returns null, so this screen has no presenter to call.
 */
package com.tellalia.qipaoxian.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.view.fragment.LoginFragment;

import app.base.BaseActivity;
import app.mvp.Presenter;
import app.window.listener.ActivityHelper;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.aciv_back_btn)
    public ImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);

        // INVISIBLE keeps the button's space in the layout, unlike GONE, so the title stays where
        // it would be with the button shown.
        backBtnIV.setVisibility(View.INVISIBLE);
        titleACTV.setText("");

        FragmentManager appFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = appFragmentManager.beginTransaction();
        // The fragment gets a non-null arguments Bundle that has no keys in it.
        Fragment login = new LoginFragment();
        Bundle bundle = new Bundle();
        login.setArguments(bundle);
        // add puts a new fragment on each call, and nothing here checks whether the container
        // already holds one.
        transaction.add(R.id.fl_empty_container_content, login);
        // commit schedules the transaction, so the fragment is not attached yet when initView
        // returns.
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty_container;
    }
}
