package com.tellalia.qipaoxian.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.view.fragment.LoginFragment;

import compat.fragments.core.AppFragmentManager;
import compat.fragments.core.BackStackTransaction;
import compat.fragments.core.FragmentTransaction;
import app.base.BaseActivity;
import app.mvp.Presenter;
import app.window.listener.ActivityHelper;

/**
 * A host for LoginFragment with a blank title bar.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.aciv_back_btn)
    public ImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;

    @Override
    public Presenter createPresenter() {
        // No presenter, so this screen makes no requests of its own.
        return null;
    }

    @Override
    public void initView() {
        ActivityHelper.setupStatusBar(this);
        ActivityHelper.setupWindow(this);

        // INVISIBLE keeps the button's space, so the title stays where it sits on other screens.
        // GONE would shift it.
        backBtnIV.setVisibility(View.INVISIBLE);
        titleACTV.setText("");

        // This cast requires getSupportFragmentManager to return an AppFragmentManager; otherwise
        // it throws ClassCastException.
        AppFragmentManager appFragmentManager = (AppFragmentManager) getSupportFragmentManager();
        FragmentTransaction transaction = new BackStackTransaction(appFragmentManager);
        Fragment login = new LoginFragment();
        Bundle bundle = new Bundle();
        // LoginFragment gets an empty but non-null Bundle as its arguments.
        login.setArguments(bundle);
        transaction.doAddOp(R.id.fl_empty_container_content, login, null, 1);
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_empty_container;
    }
}
