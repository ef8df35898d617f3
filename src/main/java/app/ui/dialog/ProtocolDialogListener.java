/*
 * Confirm and cancel hooks for the agreement dialog, called after its ProtocolCallback.
 */
package app.ui.dialog;

public interface ProtocolDialogListener {

    void onConfirm();

    void onCancel();
}
