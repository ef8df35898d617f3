/*
 * Collects an account, an email and a password typed twice, checks them locally, and sends either
 * a registration or a password-reset request through RequestPresenter, depending on the mode read
 * from the fragment arguments. initData has to set mode before initView runs, because initView
 * relabels the hints and the button from it and the click handler picks the request from it. The
 * presenter answers through onData with a tag naming the request. A status of 2000 shows a success
 * toast and finishes the host activity; any other status shows the message carried by the returned
 * BaseCallbackData.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.BaseCallbackData;

import app.util.ResourceUtils;

import app.base.BaseFragment;
import app.common.AppUtils;
import app.mvp.MvpView;
import app.mvp.request.RequestPresenter;

/*
* 登录界面的 注册或忘记密码界面
* */
public class RegisterOrForgetFragment extends BaseFragment<RequestPresenter> implements MvpView {
    /**
     * Chooses the screen: 1 registers and 2 resets the password. It stays -1 when no arguments are
     * given; initView then leaves the layout's own texts, and the confirm button sends no request.
     */
    public int mode = -1;

    @BindView(R.id.et_registerOrForget_inputAccount)
    public EditText inputAccountEt;
    @BindView(R.id.et_registerOrForget_inputEmail)
    public EditText inputEmailEt;
    @BindView(R.id.et_registerOrForget_inputPwd)
    public EditText inputPwdEt;
    @BindView(R.id.et_registerOrForget_inputPwdAgain)
    public EditText inputPwdAgainEt;
    @BindView(R.id.tv_registerOrForget_confirmBtn)
    public TextView confirmBtnTv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_or_forget;
    }

    @Override
    public boolean isActive() {
        return isAdded() && isVisible();
    }

    /**
     * Hides the soft keyboard for each of the four inputs when the fragment leaves the foreground.
     * The context check skips this once the fragment is detached.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            AppUtils.hideKeyboard(getContext(), inputAccountEt);
            AppUtils.hideKeyboard(getContext(), inputEmailEt);
            AppUtils.hideKeyboard(getContext(), inputPwdEt);
            AppUtils.hideKeyboard(getContext(), inputPwdAgainEt);
        }
    }

    @Override
    public void initData() {
        // Reads the mode from the "defaultParam1" argument. getInt gives 0 when the key is
        // missing, which matches neither mode.
        if (getArguments() != null)
            mode = getArguments().getInt("defaultParam1");
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter(this);
    }

    /**
     * Closes the progress dialog first, then routes by tag. Tags other than register and
     * editPassword are ignored.
     */
    @Override
    public void onData(int status, String tag, Object dataObj) {
        showProgressDialog(false);
        if (AppUtils.equalsIgnoreCase("register", tag)) {
            if (status == 2000) {
                showToast("注册成功");
                if (getActivity() == null)
                    return;
                getActivity().finish();
            } else {
                // A response with any status other than 2000 is expected to carry a
                // BaseCallbackData, whose message becomes the toast.
                BaseCallbackData callbackData = (BaseCallbackData) dataObj;
                showToast(callbackData.getMsg());
            }
        } else if (AppUtils.equalsIgnoreCase("editPassword", tag)) {
            if (status == 2000) {
                showToast("密码重置成功");
                if (getActivity() == null)
                    return;
                getActivity().finish();
            } else {
                BaseCallbackData callbackData = (BaseCallbackData) dataObj;
                showToast(callbackData.getMsg());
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
        ResourceUtils.log("initView()");

        // Nothing is relabelled or wired while the fragment has no host activity.
        if (getActivity() == null)
            return;

        if (mode == 1) {
            inputAccountEt.setHint("请输入账号");
            inputPwdEt.setHint("设置至少6位数密码");
            confirmBtnTv.setText("注册");
        } else if (mode == 2) {
            inputAccountEt.setHint("请输入原始账号");
            inputPwdEt.setHint("输入新密码");
            confirmBtnTv.setText("确认修改");
        }

        // Checks run in field order and stop at the first failure with a toast: account not empty,
        // email not empty and containing '@', password of at least 6 characters, and a
        // confirmation that is not empty and equals it. For example, "abc12" fails the length
        // check before the confirmation is read.
        confirmBtnTv.setOnClickListener(view -> {
            String toastMsg = "";

            String username = inputAccountEt.getText().toString();
            if (AppUtils.isNullOrEmpty(username)) {
                toastMsg = "请输入您的帐号";
                showToast(toastMsg);
                return;
            }

            String email = inputEmailEt.getText().toString();
            if (AppUtils.isNullOrEmpty(email)) {
                toastMsg = "请输入您的邮箱";
                showToast(toastMsg);
                return;
            }
            // Only the presence of '@' is checked, so "a@" passes.
            if (!email.contains("@")) {
                toastMsg = "您输入的邮箱格式有误，请重新输入.";
                showToast(toastMsg);
                return;
            }

            String password = inputPwdEt.getText().toString();
            if (AppUtils.isNullOrEmpty(password)) {
                toastMsg = "请设置您的密码";
                showToast(toastMsg);
                return;
            }
            if (password.length() < 6) {
                toastMsg = "请设置不少于6位数的密码";
                showToast(toastMsg);
                return;
            }

            String password_a = inputPwdAgainEt.getText().toString();
            if (AppUtils.isNullOrEmpty(password_a)) {
                toastMsg = "请再次设置您的密码";
                showToast(toastMsg);
                return;
            }

            if (!password.equals(password_a)) {
                toastMsg = "您两次输入的密码不同，请修正！";
                showToast(toastMsg);
                return;
            }

            // Both password entries are sent. The progress dialog is closed again in onData or
            // showError.
            showProgressDialog(true);
            if (mode == 1)
                presenter.register(username, email, password, password_a);
            else if (mode == 2)
                presenter.editPassword(username, email, password, password_a);
        });
    }

}
