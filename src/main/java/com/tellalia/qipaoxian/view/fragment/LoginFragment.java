/*
 * Shows the login form: account and password fields, a protocol consent box, links to the service
 * and privacy texts, and buttons for a forgotten password and for registration. The login button
 * checks the input and sends a usernameLogo request through the presenter. onData closes the
 * progress dialog and, on status 2000, returns the user info to the host activity as its result
 * and finishes it. onPause hides the keyboard for both fields.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.BaseCallbackData;
import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.view.activity.PrivacyProtocolActivity;
import com.tellalia.qipaoxian.view.activity.RegisterOrForgetActivity;

import app.util.ResourceUtils;

import app.base.BaseFragment;
import app.common.AppUtils;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;

/**
 * <pre>
 *     「登录」视图
 * </pre>
 */
public class LoginFragment extends BaseFragment implements MvpView {

    @BindView(R.id.tv_login_tip1)
    public TextView welcomeTipTv;

    @BindView(R.id.et_login_inputAccount)
    public EditText inputAccountEt;

    @BindView(R.id.et_login_inputPwd)
    public EditText inputPwdEt;

    @BindView(R.id.cb_login_privacyCb)
    public CheckBox isAgreeProtocolCb;

    @BindView(R.id.tv_login_serviceProtocol)
    public TextView serviceProtocolBtnTv;

    @BindView(R.id.tv_login_privacyProtocol)
    public TextView privacyProtocolBtnTv;

    @BindView(R.id.tv_login_loginBtn)
    public TextView loginBtnTv;

    @BindView(R.id.tv_login_forgetPwdBtn)
    public TextView forgetBtnTv;

    @BindView(R.id.tv_login_registerAccountBtn)
    public TextView registerBtnTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(View view) {
        ResourceUtils.log("initView()");
        // Without a host activity, the method returns before setting any text or listeners.
        if (getActivity() == null) return;

        // Inserts the app name into the welcome tip string through its format placeholder.
        welcomeTipTv.setText(String.format(ResourceUtils.getString(R.string.LoginView_Msg_WelcomeTip), ResourceUtils.getString(R.string.app_name)));

        loginBtnTv.setOnClickListener(btnView -> {
            final String account = inputAccountEt.getText().toString();
            final String password;
            // The checks run in order: account, then password, then consent. The first one that
            // fails shows its toast, and the request goes out only when all three pass. The
            // password is read only once the account is non-empty.
            if (AppUtils.isNullOrEmpty(account)) {
                showToast("请输入您的帐号");
            } else {
                password = inputPwdEt.getText().toString();
                if (AppUtils.isNullOrEmpty(password)) {
                    showToast("请输入您的密码");
                } else {
                    if (isAgreeProtocolCb.isChecked()) {
                        // 执行登录
                        showProgressDialog(true);
                        ((RequestPresenter) presenter).usernameLogo(account, password);
                    } else {
                        showToast(ResourceUtils.getString(R.string.Login_Msg_PrivacyTip4));
                    }
                }
            }
        });
        serviceProtocolBtnTv.setOnClickListener(btnView -> {
            // On API levels below 23 (M) the tap does nothing. The service link sends protocol
            // type 1 and the privacy link sends 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Bundle protocolBundle = new Bundle();
                protocolBundle.putInt("sendProtocolType", 1);
                openActivityWithBundle(PrivacyProtocolActivity.class, protocolBundle);
            }
        });
        privacyProtocolBtnTv.setOnClickListener(btnView -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Bundle protocolBundle = new Bundle();
                protocolBundle.putInt("sendProtocolType", 0);
                openActivityWithBundle(PrivacyProtocolActivity.class, protocolBundle);
            }
        });
        forgetBtnTv.setOnClickListener(btnView -> {
            // Forgot-password and register open the same RegisterOrForgetActivity and are told
            // apart by defaultParam1: 2 here, 1 for register.
            Bundle protocolBundle = new Bundle();
            protocolBundle.putInt("defaultParam1", 2);
            openActivityWithBundle(RegisterOrForgetActivity.class, protocolBundle);
        });
        registerBtnTv.setOnClickListener(btnView -> {
            Bundle protocolBundle = new Bundle();
            protocolBundle.putInt("defaultParam1", 1);
            openActivityWithBundle(RegisterOrForgetActivity.class, protocolBundle);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // getContext is null once the fragment is detached, and then the keyboard is left as it
        // is.
        if (getContext() == null) return;
        AppUtils.hideKeyboard(getContext(), inputAccountEt);
        AppUtils.hideKeyboard(getContext(), inputPwdEt);
    }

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
     * 登录方法的请求回调处理。
     */
    @Override
    public void onData(int status, String tag, Object objData) {
        showProgressDialog(false);
        if (AppUtils.equalsIgnoreCase("usernameLogo", tag)) {
            if (status == 2000) {
                UserLoginCallbackBean data = (UserLoginCallbackBean) objData;
                // A missing body returns silently, with the dialog already closed and the screen
                // left open.
                if (data == null || data.getData() == null) return;

                // The user info goes back with RESULT_OK under sendUserInfo, and the host activity
                // then closes. If the fragment has no activity, nothing is sent.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("sendUserInfo", data.getData());
                intent.putExtras(bundle);
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else {
                // For any status other than 2000, objData must be a BaseCallbackData, or this cast
                // throws.
                showToast(((BaseCallbackData) objData).getMsg());
            }
        }
    }
}
