/*
 * Receives the update dialog's two taps; AppUpdateDialogFragment calls it without a null check.
 */
package app.vocab.main.ui.dialog;

public interface AppUpdateDialogListener {

    void onConfirm();

    void onCancel();
}
