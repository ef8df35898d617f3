/*
 * Static helpers that mostly stand alone, sharing only two static fields: savedToken, which
 * loadSavedToken fills from the preferences PrefsHelper opens, and a lock that lets one
 * package-info lookup run at a time. The other helpers read system services, build an intent, test
 * strings or compare version names, where compareVersionNames asks versionPart for each
 * dot-separated piece in turn.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Starts empty and is replaced only when loadSavedToken finds a non-empty stored value.
     */
    public static String savedToken = "";
    public static Lock packageInfoLock = new ReentrantLock();

    public static boolean loadSavedToken(Context context) {
        SharedPreferences prefs = PrefsHelper.getInstance(context).prefs;
        // A missing key yields the empty default, so loaded is false and savedToken keeps whatever
        // value it held before.
        String token = prefs.getString("saveToken", "");
        boolean loaded = token != null && !token.isEmpty();
        if(loaded) {
            savedToken = token;
        }
        return loaded;
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
        if(processInfos == null) {
            return "";
        }
        String processName = "";
        final int currentPid = android.os.Process.myPid();
        // There is no break, so if several entries carried this pid the last one would win; with
        // no match the result stays the empty string.
        for(ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
            if(processInfo.pid == currentPid && processInfo.processName != null) {
                processName = processInfo.processName;
            }
        }
        return processName;
    }

    public static void hideKeyboard(Context context, View view) {
        if(view == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }
        // Focus is cleared before hiding so the view does not keep input focus once the keyboard
        // is gone.
        if(view.hasFocus()) {
            view.clearFocus();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 指定发送邮件
     * @param addr 收件人EMail地址
     */
    public static void sendEmail(Context context, String addr) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The address is appended exactly as given, with no encoding.
        intent.setData(Uri.parse("mailto:" + addr));
        context.startActivity(intent);
    }

    public static boolean isNullOrEmpty(String str) {
        if(str == null || str.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean equalsIgnoreCase(String str1, String str2) {
        // Either argument null or empty gives false, so two empty strings do not count as equal;
        // both sides are lowercased in the default locale before comparing.
        if(str1 == null || str1.isEmpty()
                || str2 == null || str2.isEmpty()) {
            return false;
        }
        return str1.toLowerCase().equals(str2.toLowerCase());
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = null;
        packageInfoLock.lock();
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            packageInfoLock.unlock();
        }
        return packageInfo.versionName;
    }

    /**
     * Compares two version names part by part as numbers, so "2.0" is newer than "1.10.0" and
     * "1.10" newer than "1.9". Missing parts count as 0, and a part's text after its leading
     * digits, such as "-beta", is ignored.
     */
    public static int compareVersionNames(String version1, String version2) {
        // Returns -1, 0 or 1 as version1 is older, equal or newer; e.g. "1.2" against "1.2.0"
        // reaches part 2 as 0 against 0 and returns 0.
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        for(int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int diff = Long.compare(versionPart(parts1, i), versionPart(parts2, i));
            if(diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        // The regex replaces the whole part with its leading digit run, e.g. "3-beta" becomes "3";
        // "beta" becomes empty and, like an index past the end, yields 0. A digit run too long for
        // a long makes parseLong throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("^(\\d*).*$", "$1") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    public static boolean isLettersOnly(String content) {
        String regex = "^[A-Za-z]+$";

        // Matches one or more ASCII letters only, so "" and "ab1" give false; the pattern is
        // compiled anew on each call.
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(content);

        return matcher.matches();
    }

}
