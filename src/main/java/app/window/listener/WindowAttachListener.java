/*
 * Waits for a view to attach to its window, then calls ActivityHelper.adjustWindow once with the
 * stored window and that view.
 */
package app.window.listener;

import android.view.View;
import android.view.Window;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {

    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The listener removes itself first, so the adjustment runs only on the first attach after
        // registration.
        v.removeOnAttachStateChangeListener(this);
        ActivityHelper.adjustWindow(window, v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
