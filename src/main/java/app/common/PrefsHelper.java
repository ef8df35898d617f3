/*
 * Lazily creates one shared wrapper around a private preferences file and one editor on it, and
 * writes strings through that editor synchronously.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrefsHelper {

    public static volatile PrefsHelper instance;
    public static Lock instanceLock = new ReentrantLock();

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("LockElectricity", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Double-checked locking on the volatile field: only the first call's context opens the file,
     * and contexts passed later are ignored.
     */
    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            instanceLock.lock();
            if (instance == null) {
                instance = new PrefsHelper(context);
            }
            instanceLock.unlock();
        }
        return instance;
    }

    public static boolean saveString(Context context, String key, String value) {
        PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
        SharedPreferences.Editor editor = prefsHelper.editor;
        // commit() writes to disk before returning and reports whether it succeeded.
        return editor.putString(key, value).commit();
    }

}
