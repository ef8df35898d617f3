package app.vocab.main.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tellalia.qipaoxian.R;

/**
 * Shows a new version's name and description; its two buttons go to the listener.
 */
public class AppUpdateDialogFragment extends DialogFragment {

    public String versionName;
    public String versionDesc;
    public AppUpdateDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_update_version)).setText(versionName);
        ((TextView) view.findViewById(R.id.tv_dialog_update_desc)).setText(versionDesc);
        view.findViewById(R.id.tv_dialog_update_confirm).setOnClickListener(v -> listener.onConfirm());
        view.findViewById(R.id.tv_dialog_update_cancel).setOnClickListener(v -> listener.onCancel());
        return view;
    }

    /**
     * Closes the dialog, allowing state loss when asked; nothing is left to do when the dialog is
     * already being dismissed.
     */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fromOnDismiss) {
            return;
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
