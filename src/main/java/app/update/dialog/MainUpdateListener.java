/*
 * Handles the update dialog's buttons on the main screen. Confirm opens the download URL. Cancel
 * either closes the app screen for a required update or records the version name so it can be
 * skipped. The constructor takes the bean before the dialog.
 */
package app.update.dialog;

import android.content.Intent;
import android.net.Uri;

import com.tellalia.qipaoxian.databean.AppVersionBean;
import com.tellalia.qipaoxian.view.activity.MainActivity;

import app.common.PrefsHelper;
import app.vocab.main.ui.dialog.AppUpdateDialogFragment;
import app.vocab.main.ui.dialog.AppUpdateDialogListener;

public class MainUpdateListener implements AppUpdateDialogListener {

    public final MainActivity activity;
    public final AppVersionBean.DataBean bean;
    public final AppUpdateDialogFragment dialog;

    public MainUpdateListener(MainActivity activity, AppVersionBean.DataBean bean, AppUpdateDialogFragment dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(bean.getDownloadUrl()));
        activity.startActivity(intent);
        dialog.dismissDialog(false, false);
    }

    @Override
    public void onCancel() {
        // A mustUpdate value of 1 means cancelling finishes MainActivity. Any other value stores
        // the version name under the "ignoreVersion" preference key. The dialog is dismissed in
        // both cases.
        if (bean.getMustUpdate() == 1) {
            activity.finish();
        } else {
            PrefsHelper.saveString(activity, "ignoreVersion", bean.getVersionName());
        }
        dialog.dismissDialog(false, false);
    }
}
