/*
 * Logs each message to Logcat under its tag prefixed by a random digit that differs from the
 * previous call's digit.
 */
package app.common;

import android.util.Log;

import app.logging.LogListener;

public class RandomPrefixLogPrinter implements LogListener {

    public int lastRandom;

    @Override
    public void write(int level, String tag, String msg) {
        StringBuilder builder = new StringBuilder();
        int random = (int)(Math.random() * 10);
        if(random == lastRandom) {
            // A repeat is bumped by one, wrapping 9 to 0; lastRandom starts at 0, so the first
            // prefix is never 0.
            random = (random + 1) % 10;
        }
        lastRandom = random;
        builder.append(String.valueOf(random));
        builder.append(tag);
        Log.println(level, builder.toString(), msg);
    }

}
