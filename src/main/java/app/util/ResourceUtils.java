package app.util;

import android.util.Log;

import androidx.core.content.ContextCompat;

import com.tellalia.qipaoxian.application.MyApplication;

import app.logging.LoggerHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resource lookups through the application context, and the app's log lines.
 */
public class ResourceUtils {

    public static String getString(int resId) {
        return MyApplication.instance.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.instance, resId);
    }

    public static void log(String msg) {
        LoggerHolder.logger.logFormatted(Log.DEBUG, null, msg);
    }

    public static void logError(String msg, Throwable e) {
        LoggerHolder.logger.log(Log.ERROR, null, msg, e);
    }

    /**
     * Indents a JSON object or array by four spaces; other text is returned as it is.
     */
    public static String formatJson(String json) {
        try {
            if (json.startsWith("[")) {
                return new JSONArray(json).toString(4);
            }
            return new JSONObject(json).toString(4);
        } catch (JSONException e) {
            return json;
        }
    }
}
