/*
 * Runs the start screen. It goes full screen, asks at run time for whichever storage, network,
 * Wi-Fi and phone-state permissions are not yet granted, then asks for agreement to the privacy
 * protocol before opening MainActivity. The steps run in order: initData either requests
 * permissions and waits for onRequestPermissionsResult, or calls checkProtocolAgreement at once,
 * and both paths end there. Agreement is stored in the shared preferences, so later starts skip
 * the dialog and go straight to the delayed jump.
 */
package com.tellalia.qipaoxian.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.tellalia.qipaoxian.R;

import app.util.ResourceUtils;

import app.base.BaseActivity;
import app.common.PrefsHelper;
import app.mvp.Presenter;
import app.ui.dialog.ProtocolCallback;
import app.ui.dialog.ProtocolDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    //权限检查相关Start
    public List<String> permissions = new ArrayList<>();
    /**
     * Permissions found denied during the check. It is set only on API 23 and above, which is also
     * the only path that requests permissions and so reaches the result callback.
     */
    public ArrayList<String> deniedPermissions;
    //权限检查相关End

    public ProtocolDialogFragment protocolDialog;

    @Override
    public Presenter createPresenter() {
        // No presenter, as this screen sends no requests.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ResourceUtils.log("addPermissions()");
        //读取sd卡的权限
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        //写入sd卡的权限
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //获取手机网络状态权限
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
        //获取手机WIFI状态权限
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);

        ResourceUtils.log("checkPermissions()");
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Run-time permission checks exist only from API 23; on older versions execution goes
            // straight to the protocol check.
            ResourceUtils.log("checkAllPermissions()");
            //检测权限
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                ResourceUtils.log("checkPermission() permission = " + permission);
                int checkPermission = checkSelfPermission(permission);
                boolean isDenied = checkPermission == PackageManager.PERMISSION_DENIED;
                if (isDenied) {
                    deniedPermissions.add(permission);//添加没有允许的权限
                }
            }
            this.deniedPermissions = deniedPermissions;
            // If any permission is missing, the protocol check waits for the permission result; if
            // none is missing, execution falls through to checkProtocolAgreement.
            if (this.deniedPermissions.size() != 0) {
                ResourceUtils.log("onCreate() 请求权限的数量为: " + deniedPermissions.size());

                String[] array = new String[deniedPermissions.size()];
                deniedPermissions.toArray(array);
                // 124 is the request code that onRequestPermissionsResult matches; the return
                // keeps the protocol check from running before the user answers.
                this.requestPermissions(array, 124);
                return;
            }
        }
        checkProtocolAgreement();
    }

    @Override
    public void initView() {

    }

    /**
     * 检查是否同意隐私政策协议
     */
    public final void checkProtocolAgreement() {
        ResourceUtils.log("checkIsAgreeProtocol()");

        // Reads the stored agreement flag, which is false when it was never saved, so a first
        // start always shows the dialog.
        SharedPreferences sharedPreferences = PrefsHelper.getInstance(this).prefs;
        boolean isAgreeProtocol = sharedPreferences.getBoolean("isAgreeProtocol", false);
        if (!isAgreeProtocol) {
            // The dialog is made once per activity and set non-cancelable, so it closes only when
            // the user agrees or disagrees.
            if (protocolDialog == null) {
                protocolDialog = new ProtocolDialogFragment();
                protocolDialog.setCancelable(false);
            }
            // The callback is set again on each call and refers to this activity.
            protocolDialog.protocolCallback = new ProtocolCallback() {
                @Override
                public void onAgree() {
                    //同意，保存同意的状态
                    PrefsHelper.getInstance(WelcomeActivity.this).editor.putBoolean("isAgreeProtocol", true).commit();
                    // commit writes the flag synchronously, before the dialog closes and the jump
                    // starts.
                    protocolDialog.dismiss();
                    jumpToMainActivity();
                }

                @Override
                public void onDisagree() {
                    //不同意，关闭页面
                    finish();
                }
            };
            protocolDialog.show(getSupportFragmentManager(), "ProtocolDialogFragment");
        }
        else {
            jumpToMainActivity();
        }
    }

    @Override
    //设置权限检测回调
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        ResourceUtils.log("onRequestPermissionsResult() requestCode = " + requestCode);
        // Other request codes are ignored.
        if (requestCode == 124) {
            boolean shouldCheckAgain = true;
            // The loop stops at the first requested permission that was refused. An empty result
            // array leaves shouldCheckAgain true, so no refusal is reported.
            for (int i = 0; i < permissions.length && shouldCheckAgain; i++) {
                String permission = permissions[i];
                for (String deniedPermission : deniedPermissions) {
                    // grantResults shares its indexes with permissions, so index i gives the
                    // result for the permission being compared with the denied list.
                    if (permission.equals(deniedPermission) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        shouldCheckAgain = false;
                        break;
                    }
                }
            }
            if (!shouldCheckAgain) {
                // A refusal is reported, and the start goes on without the refused permissions;
                // nothing requests them again from here.
                Toast.makeText(this, "权限请求失败请进入设置界面授权", Toast.LENGTH_SHORT).show();
            }
            // Reached whether the permissions were granted or not.
            checkProtocolAgreement();
        }
    }

    public void jumpToMainActivity() {
        ResourceUtils.log("jumpToMainActivity()");

        // The handler is made on the calling thread, the main thread here. After 1000 ms
        // MainActivity opens and this screen finishes, so back does not return to it.
        new Handler().postDelayed(() -> {
            openActivity(MainActivity.class);
            finish();
        }, 1000);
    }
}
