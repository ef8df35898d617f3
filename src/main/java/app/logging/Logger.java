/*
 * Sends each message to every sink whose isLoggable accepts it. Both methods are synchronized on
 * the logger, so messages from different threads reach the sinks one at a time.
 */
package app.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地日志配置
 *
 */
public class Logger {

    public final ThreadLocal<String> tag = new ThreadLocal<>();

    public final List<LogSink> sinks = new ArrayList<>();

    public synchronized void log(int priority, String tag, String message, Throwable t) {

        // With both text and a throwable, the stack trace is appended after " : "; with only a
        // throwable, the trace becomes the message; a null or empty result is replaced by fixed
        // text.
        if (t != null && message != null) {
            message += " : " + Log.getStackTraceString(t);
        }

        if (t != null && message == null) {
            message = Log.getStackTraceString(t);
        }

        if (message == null || message.length() == 0) {
            message = "Empty/NULL log message";
        }

        for (LogSink sink : sinks) {
            if (sink.isLoggable(priority, tag)) {
                sink.write(priority, tag, message);
            }
        }
    }

    public final synchronized void logFormatted(int priority, Throwable t, String message, Object... args) {
        if (message == null) throw new NullPointerException();
        // The per-thread tag is used once and then removed, so it applies to this call only.
        String tag = this.tag.get();
        if (tag != null) {
            this.tag.remove();
        }
        if (args != null && args.length > 0) message = String.format(message, args);
        log(priority, tag, message, t);
    }

}
