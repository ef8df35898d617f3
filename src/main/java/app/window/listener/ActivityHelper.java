package app.window.listener;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.tellalia.qipaoxian.R;

import app.util.ResourceUtils;

/**
 * Window set-up shared by the activities: prepareWindow colours the status bar, adjustWindow lays
 * the content out below it once the decor view is attached.
 */
public class ActivityHelper {

    public static void prepareWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(ResourceUtils.getColor(R.color.main_theme_color_58B6FF));
    }

    public static void adjustWindow(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (decorView.isAttachedToWindow()) {
            adjustWindow(window, decorView);
        } else {
            decorView.addOnAttachStateChangeListener(new WindowAttachListener(window));
        }
    }

    public static void adjustWindow(Window window, View view) {
        // A stable layout without LAYOUT_FULLSCREEN keeps the content below the status bar.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
