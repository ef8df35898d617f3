/*
 * Shows the About screen and runs its version check. initView fills three included rows (update
 * check, service hours, contact email) and two protocol links. Tapping the update row shows a
 * progress dialog and asks the RequestPresenter for the latest version. The reply arrives in
 * onData, or in showError on failure, and both hide the dialog first. initView dereferences the
 * @BindView fields, so AboutActivity_ViewBinding must have bound them before it runs.
 */
package com.tellalia.qipaoxian.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.tellalia.qipaoxian.R;
import com.tellalia.qipaoxian.databean.AppVersionBean;
import com.tellalia.qipaoxian.databean.BaseCallbackData;

import butterknife.internal.DebouncingOnClickListener;

import app.util.ResourceUtils;
import app.base.BaseActivity;
import app.mvp.MvpView;
import app.mvp.Presenter;
import app.mvp.request.RequestPresenter;
import app.common.AppUtils;
import app.window.listener.ActivityHelper;
import app.vocab.main.ui.dialog.AppUpdateDialogFragment;
import app.update.dialog.AboutUpdateListener;

public class AboutActivity extends BaseActivity implements MvpView {

    @BindView(R.id.aciv_back_btn)
    public AppCompatImageView backBtnIV;
    @BindView(R.id.actv_title_content)
    public AppCompatTextView titleACTV;
    @BindView(R.id.include_about_checkUpdate)
    public ConstraintLayout checkUpdateLayout;
    @BindView(R.id.include_about_serviceTime)
    public ConstraintLayout serviceTimeLayout;
    @BindView(R.id.include_about_email)
    public ConstraintLayout emailContentLayout;
    @BindView(R.id.actv_about_serviceProtocol)
    public TextView serviceProtocolTv;
    @BindView(R.id.actv_about_privacyProtocol)
    public TextView privacyProtocolTv;

    /**
     * These fields are not bound by annotation; initView fills them by looking up child ids inside
     * each included row.
     */
    public TextView tvUpdateTitle;
    public TextView tvUpdateContent;

    public TextView tvServiceTitle;
    public TextView tvServiceContent;
    public ImageView ivServiceArrow;

    public TextView tvEmailTitle;
    public TextView tvEmailContent;

    /**
     * The click handler in initView casts presenter to RequestPresenter, so returning another type
     * here would break that cast.
     */
    @Override
    public Presenter createPresenter() {
        return new RequestPresenter(this);
    }

    @Override
    public void initView() {

        ActivityHelper.prepareWindow(this);
        ActivityHelper.adjustWindow(this);

        backBtnIV.setOnClickListener(v -> this.finish());
        titleACTV.setText(ResourceUtils.getString(R.string.Self_Label_About));

        // All three rows reuse the same child ids, so each lookup goes through the row's own root.
        // A lookup on the activity would find only the first match.
        tvUpdateTitle = checkUpdateLayout.findViewById(R.id.tv_self_rv_item_title);
        tvUpdateContent = checkUpdateLayout.findViewById(R.id.tv_self_rv_item_content);
        tvUpdateTitle.setText(ResourceUtils.getString(R.string.Main_Label_GetNewVersion));
        // The label is the fixed prefix followed by the installed versionName.
        String version = "版本" + AppUtils.getVersionName(this);
        tvUpdateContent.setText(version);
        tvUpdateContent.setVisibility(View.VISIBLE);
        checkUpdateLayout.setOnClickListener(v -> {
            // The dialog stays up until the presenter calls back into onData or showError.
            showProgressDialog(true);
            ((RequestPresenter) presenter).appVersionUpdate();
        });

        tvServiceTitle = serviceTimeLayout.findViewById(R.id.tv_self_rv_item_title);
        tvServiceContent = serviceTimeLayout.findViewById(R.id.tv_self_rv_item_content);
        ivServiceArrow = serviceTimeLayout.findViewById(R.id.iv_self_rv_item_arrow);
        tvServiceTitle.setText("客服时间");
        tvServiceContent.setText("服务时间9:00~17:30");
        tvServiceContent.setVisibility(View.VISIBLE);
        // This row gets no click listener, so its arrow is hidden.
        ivServiceArrow.setVisibility(View.GONE);

        tvEmailTitle = emailContentLayout.findViewById(R.id.tv_self_rv_item_title);
        tvEmailContent = emailContentLayout.findViewById(R.id.tv_self_rv_item_content);
        tvEmailTitle.setText("联系邮箱");
        tvEmailContent.setText("support@mail.example");
        tvEmailContent.setVisibility(View.VISIBLE);
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap sends one
        // email request.
        emailContentLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The address is read from the text shown, so the row's display and the address
                // used cannot drift apart.
                AppUtils.sendEmail(AboutActivity.this, tvEmailContent.getText().toString());
            }
        });

        serviceProtocolTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Below API level M this tap does nothing. The service link sends sendProtocolType
                // 1, the privacy link sends 0, and both open PrivacyProtocolActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sendProtocolType", 1);
                    openActivityWithBundle(PrivacyProtocolActivity.class, bundle);
                }
            }
        });
        privacyProtocolTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sendProtocolType", 0);
                    openActivityWithBundle(PrivacyProtocolActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onData(int code, String method, Object responseObj) {
        // The dialog is hidden before the method check, so replies for other methods also close
        // it.
        showProgressDialog(false);
        // Replies for any method other than appVersionUpdate are ignored, and the name is matched
        // without regard to case.
        if (AppUtils.equalsIgnoreCase("appVersionUpdate", method)) {
            // Only 2000 counts as success. Any other code sends the reply to the else branch,
            // which casts it to BaseCallbackData.
            if (code == 2000) {
                AppVersionBean callbackData = (AppVersionBean)responseObj;
                if(callbackData != null && callbackData.getData() != null) {
                    String curVersionName = AppUtils.getVersionName(AboutActivity.this);
                    // The names compare part by part as numbers, so "2.0.0" is newer than "1.10.0".
                    int newer = AppUtils.compareVersionNames(callbackData.getData().getVersionName(), curVersionName);
                    String updateUrl = callbackData.getData().getDownloadUrl();
                    // For example, a server version of "1.10.0" against an installed "1.9.3" gives
                    // newer > 0, and the dialog opens if a URL is present. Equal or older versions
                    // fall through to the "already newest" text.
                    if(newer > 0) {
                        if(!AppUtils.isNullOrEmpty(updateUrl)) {
                            AppVersionBean.DataBean data = callbackData.getData();
                            AppUpdateDialogFragment appUpdateDialogFragment = new AppUpdateDialogFragment();
                            appUpdateDialogFragment.versionName = data.getVersionName();
                            appUpdateDialogFragment.versionDesc = data.getVersionDesc();
                            // The fragment's version fields and listener are set before show(),
                            // and the listener is given this activity, the dialog and the full
                            // DataBean.
                            appUpdateDialogFragment.listener =
                                    new AboutUpdateListener(AboutActivity.this, appUpdateDialogFragment, data);
                            appUpdateDialogFragment.show(getSupportFragmentManager(), "AppUpdateDialogFragment");
                        } else {
                            // A newer version with an empty or missing download URL is shown as
                            // already up to date, not as an error.
                            tvUpdateContent.setText(ResourceUtils.getString(R.string.Main_Label_AlreadyNewVersion));
                        }
                    } else {
                        tvUpdateContent.setText(ResourceUtils.getString(R.string.Main_Label_AlreadyNewVersion));
                    }
                } else {
                    // A 2000 reply with a null body or null data is also reported as already up to
                    // date.
                    tvUpdateContent.setText(ResourceUtils.getString(R.string.Main_Label_AlreadyNewVersion));
                }
            } else {
                String msg = ((BaseCallbackData) responseObj).getMsg();
                showToast(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void showError(String msg) {
        // The dialog is hidden here too, so a failed check does not leave the progress dialog on
        // screen.
        showProgressDialog(false);
        showToast(msg);
    }

    @Override
    public boolean isActive() {
        // Returns true until the activity starts finishing.
        return !isFinishing();
    }
}
