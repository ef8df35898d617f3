/*
 * Turns one log call into a text block and forwards it to logStrategy. write optionally starts
 * with the current thread's name, then lists up to methodCount stack frames from index
 * methodOffset, then the message. The tag is formed from the fixed tag and the per-call tag. All
 * settings are copied from a Builder when the object is built and never change afterwards.
 * logStrategy must be set on the Builder, because write calls it without a null check.
 */
package app.logging;

/**
 * Formats a log line (thread name and calling methods when configured) under its tag and hands it
 * to its LogListener.
 */
public class LoggerConfig implements LogWriter {

    public final boolean showThreadInfo;
    public final int methodCount;
    public final int methodOffset;
    public final String tag;
    public final LogListener logStrategy;

    public LoggerConfig(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
        logStrategy = builder.logStrategy;
    }

    @Override
    public void write(int level, String tag, String msg) {
        StringBuilder line = new StringBuilder();
        if (showThreadInfo) {
            line.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        // methodOffset skips the logging frames, then methodCount callers are listed.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Both bounds apply: an offset of 3 and a count of 4 on a five-frame trace list frames 3
        // and 4 only. methodOffset must not be negative.
        for (int i = methodOffset; i < methodOffset + methodCount && i < trace.length; i++) {
            line.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                    .append(" (").append(trace[i].getFileName()).append(':')
                    .append(trace[i].getLineNumber()).append(")\n");
        }
        line.append(msg);
        // The tag parameter shadows the field. A null call tag keeps the fixed tag; otherwise
        // "Logger" and "Net" give "Logger-Net".
        logStrategy.write(level, tag == null ? this.tag : this.tag + "-" + tag, line.toString());
    }

    public static class Builder {
        public boolean showThreadInfo = true;
        public int methodCount = 2;
        public int methodOffset = 0;
        public String tag = "Logger";
        public LogListener logStrategy;
    }
}
