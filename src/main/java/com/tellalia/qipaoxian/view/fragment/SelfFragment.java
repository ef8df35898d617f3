/*
 * Shows the user's profile header and menu, and drives login, logout and the action confirmed
 * through the protocol dialog. The login state lives in AppUtils.savedToken and the "saveToken"
 * preference. onResume replays a stored token through presenter.tokenLogin, and onActivityResult
 * stores the token returned by the login screen. Both paths post the user-info bean on the
 * EventBus, and loginSucHandler, run on the main thread, fills in the photo and nickname and shows
 * the two account buttons. Responses to tokenLayout and userNameOut empty the token and restore
 * the logged-out header.
 */
package com.tellalia.qipaoxian.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.view.activity.AboutActivity;
import com.tellalia.qipaoxian.view.activity.LoginActivity;
import com.tellalia.qipaoxian.view.activity.MyCollectActivity;
import com.tellalia.qipaoxian.view.activity.SuggestionActivity;

import app.util.ResourceUtils;

import app.base.BaseFragment;
import app.common.AppUtils;
import app.common.PrefsHelper;
import app.common.eventbus.EventBusHolder;
import app.common.image.ImageLoader;
import app.mvp.MvpView;
import app.mvp.request.RequestPresenter;
import app.ui.dialog.ProtocolDialogFragment;
import app.ui.dialog.ProtocolDialogListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 个人中心界面
* */
public class SelfFragment extends BaseFragment<RequestPresenter>
        implements MvpView, View.OnClickListener {
    /**
     * Created on the first tap of the cancel button and reused on later taps.
     */
    public ProtocolDialogFragment protocolDialog;

    @BindView(R.id.iv_self_head_photo)
    public ImageView userPhotoIV;
    @BindView(R.id.actv_self_login_or_userName)
    public AppCompatTextView loginOrUserNameACTV;
    @BindView(R.id.actv_self_item_collect_content)
    public AppCompatTextView collectBtnACTV;
    @BindView(R.id.actv_self_item_suggestion_content)
    public AppCompatTextView suggestionBtnACTV;
    @BindView(R.id.actv_self_item_about_content)
    public AppCompatTextView aboutBtnACTV;
    @BindView(R.id.actv_self_logoutBtn)
    public AppCompatTextView logoutBtnACTV;
    @BindView(R.id.tv_self_cancelBtn)
    public TextView cancelBtnACTV;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_self;
    }

    @Override
    public RequestPresenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public boolean isActive() {
        return isAdded() && isVisible();
    }

    /**
     * Resets the header label to the login prompt on each pass that canLoadData allows. The
     * nickname only comes back once the token login answers and loginSucHandler runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (canLoadData()) {
            loginOrUserNameACTV.setText(ResourceUtils.getString(R.string.Self_Label_LoginOrRegister));
            if (AppUtils.loadSavedToken(getContext())) {
                showProgressDialog(true);
                presenter.tokenLogin(AppUtils.savedToken);
            }
        }
    }

    @Override
    public void onData(int status, String tag, Object dataObj) {
        showProgressDialog(false);
        // On success, marks the fragment as loaded and hands the user info to loginSucHandler
        // through the EventBus, rather than updating the views here.
        if (AppUtils.equalsIgnoreCase("userTokenLogin", tag)) {
            if (status == 2000) {
                UserLoginCallbackBean callbackBean = (UserLoginCallbackBean) dataObj;
                if (callbackBean == null)
                    return;
                loaded = true;
                EventBusHolder.getEventBus().post(callbackBean.getData().getUserInfo());
            }
        } else if (AppUtils.equalsIgnoreCase("tokenLayout", tag)
                || AppUtils.equalsIgnoreCase("userNameOut", tag)) {
            // Logout and the request sent from the protocol dialog's confirm both reset the header
            // to the default photo and login prompt. They also re-enable the label so that a tap
            // opens the login screen again.
            if (status == 2000) {
                userPhotoIV.setImageResource(R.drawable.ic_head_photo_default);
                loginOrUserNameACTV.setText(ResourceUtils.getString(R.string.Self_Label_LoginOrRegister));
                loginOrUserNameACTV.setEnabled(true);
                // Empties the token in memory and in preferences and returns the screen to its
                // logged-out state.
                AppUtils.savedToken = "";
                PrefsHelper.saveString(getActivity(), "saveToken", "");
                logoutBtnACTV.setVisibility(View.GONE);
                cancelBtnACTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread for every UserInfoBean posted to the EventBus. Disabling the name
     * label stops its taps. The head photo stays clickable, but onClick returns early while a
     * token is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucHandler(UserLoginCallbackBean.DataBean.UserInfoBean userInfoBean) {
        ImageLoader loader = new ImageLoader(getContext());
        loader.centerCrop = true;
        loader.imageUrl = userInfoBean.getHeadimgurl();
        loader.placeholderResId = R.drawable.ic_head_photo_default;
        loader.load(userPhotoIV);
        loginOrUserNameACTV.setText(userInfoBean.getNickName());
        loginOrUserNameACTV.setEnabled(false);
        logoutBtnACTV.setVisibility(View.VISIBLE);
        cancelBtnACTV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles results from the login screen started with request code 202 in onClick, and
        // only when it returned RESULT_OK with extras.
        if (requestCode == 202
                && resultCode == Activity.RESULT_OK
                && data != null
                && data.getExtras() != null) {
            // The login screen is expected to put a serialized DataBean under "sendUserInfo"; when
            // that entry is missing, the state is left unchanged.
            UserLoginCallbackBean.DataBean dataBean = (UserLoginCallbackBean.DataBean) data.getExtras().getSerializable("sendUserInfo");
            if (dataBean == null)
                return;
            loaded = true;
            // The token is kept in memory for later presenter calls, and in preferences so that
            // loadSavedToken finds it on later visits.
            AppUtils.savedToken = dataBean.getToken();
            PrefsHelper.saveString(getContext(), "saveToken", dataBean.getToken());
            EventBusHolder.getEventBus().post(dataBean.getUserInfo());
        }
    }

    @Override
    public void showError(String error) {
        showProgressDialog(false);
        showToast(error);
    }

    @Override
    public void initView(View rootView) {
        userPhotoIV.setOnClickListener(this);
        loginOrUserNameACTV.setOnClickListener(this);
        collectBtnACTV.setOnClickListener(this);
        suggestionBtnACTV.setOnClickListener(this);
        aboutBtnACTV.setOnClickListener(this);
        logoutBtnACTV.setOnClickListener(this);
        cancelBtnACTV.setOnClickListener(this);
        // Shows the logout and cancel buttons at once when a token is already stored; otherwise
        // they keep the layout's visibility until loginSucHandler runs.
        if (AppUtils.loadSavedToken(getActivity())) {
            logoutBtnACTV.setVisibility(View.VISIBLE);
            cancelBtnACTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // With no saved token, the photo, the name, collect and suggestion all open LoginActivity
        // for result 202. With a token, the photo and name do nothing, while collect and
        // suggestion open their screens. About needs no login.
        switch (view.getId()) {
            case R.id.iv_self_head_photo:
                if (AppUtils.loadSavedToken(getActivity()))
                    return;
                openActivityForResult(LoginActivity.class, 202);
                break;
            case R.id.actv_self_login_or_userName:
                if (AppUtils.loadSavedToken(getActivity()))
                    return;
                openActivityForResult(LoginActivity.class, 202);
                break;
            case R.id.actv_self_item_collect_content:
                if (!AppUtils.loadSavedToken(getActivity()))
                    openActivityForResult(LoginActivity.class, 202);
                else
                    openActivity(MyCollectActivity.class);
                break;
            case R.id.actv_self_item_suggestion_content:
                if (!AppUtils.loadSavedToken(getActivity()))
                    openActivityForResult(LoginActivity.class, 202);
                else
                    openActivity(SuggestionActivity.class);
                break;
            case R.id.actv_self_item_about_content:
                openActivity(AboutActivity.class);
                break;
            case R.id.actv_self_logoutBtn:
                showProgressDialog(true);
                // The outcome arrives in onData under the tag tokenLayout.
                presenter.tokenLayout(AppUtils.savedToken);
                break;
            case R.id.tv_self_cancelBtn:
                if (getActivity() == null)
                    return;
                if (protocolDialog == null)
                    protocolDialog = new ProtocolDialogFragment();
                // The listener is set again on every tap. Confirm dismisses the dialog and sends
                // userNameOut with the current token, and onData handles that answer the same way
                // as logout.
                protocolDialog.setProtocolDialogListener(new ProtocolDialogListener() {
                    @Override
                    public void onConfirm() {
                        protocolDialog.dismiss();
                        showProgressDialog(true);
                        presenter.userNameOut(AppUtils.savedToken);
                    }

                    @Override
                    public void onCancel() {
                        protocolDialog.dismiss();
                    }
                }).show(getActivity().getSupportFragmentManager(), "ProtocolDialogFragment");
                break;
            default:
                break;
        }
    }

}
