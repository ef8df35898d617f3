/*
 * Handles the two buttons of the update dialog on the about screen. Confirm opens the version's
 * download URL and cancel only closes the dialog. The constructor takes the dialog before the
 * bean, unlike MainUpdateListener.
 */
package app.update.dialog;

import android.content.Intent;
import android.net.Uri;

import com.tellalia.qipaoxian.databean.AppVersionBean;
import com.tellalia.qipaoxian.view.activity.AboutActivity;

import app.vocab.main.ui.dialog.AppUpdateDialogFragment;
import app.vocab.main.ui.dialog.AppUpdateDialogListener;

public class AboutUpdateListener implements AppUpdateDialogListener {

    public final AboutActivity activity;
    public final AppVersionBean.DataBean bean;
    public final AppUpdateDialogFragment dialog;

    public AboutUpdateListener(AboutActivity activity, AppUpdateDialogFragment dialog, AppVersionBean.DataBean bean) {
        this.activity = activity;
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onConfirm() {
        // The URL is handed to whatever activity handles ACTION_VIEW, and the dialog is dismissed
        // after the launch.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(bean.getDownloadUrl()));
        activity.startActivity(intent);
        dialog.dismissDialog(false, false);
    }

    @Override
    public void onCancel() {
        dialog.dismissDialog(false, false);
    }
}
