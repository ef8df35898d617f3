/*
 * Agree and disagree hooks that ProtocolDialogFragment calls from its two buttons.
 */
package app.ui.dialog;

public interface ProtocolCallback {

    void onAgree();

    void onDisagree();
}
