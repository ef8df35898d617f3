/*
 * Inflates the agreement layout and wires up its agree and disagree views. A tap calls
 * protocolCallback first and protocolDialogListener second, skipping whichever is null. The
 * fragment does not dismiss itself on either tap.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.tellalia.qipaoxian.R;

/**
 * The agreement dialog. Agree and disagree go to the protocolCallback and to the dialog listener,
 * whichever is set.
 */
public class ProtocolDialogFragment extends DialogFragment {

    /**
     * Assigned directly by the host; on each tap it runs before the listener.
     */
    public ProtocolCallback protocolCallback;
    public ProtocolDialogListener protocolDialogListener;

    /**
     * Returns this, so the call can be chained right after construction.
     */
    public ProtocolDialogFragment setProtocolDialogListener(ProtocolDialogListener listener) {
        this.protocolDialogListener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_protocol, container, false);
        // Agree calls onAgree, then onConfirm.
        view.findViewById(R.id.tv_dialog_protocol_agree).setOnClickListener(v -> {
            if (protocolCallback != null) {
                protocolCallback.onAgree();
            }
            if (protocolDialogListener != null) {
                protocolDialogListener.onConfirm();
            }
        });
        // Disagree calls onDisagree, then onCancel.
        view.findViewById(R.id.tv_dialog_protocol_disagree).setOnClickListener(v -> {
            if (protocolCallback != null) {
                protocolCallback.onDisagree();
            }
            if (protocolDialogListener != null) {
                protocolDialogListener.onCancel();
            }
        });
        return view;
    }
}
