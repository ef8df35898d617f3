/*
 * Log target; Logger writes to it only when isLoggable accepts the priority and tag.
 */
package app.logging;

public interface LogSink {

    void write(int level, String tag, String msg);

    boolean isLoggable(int level, String tag);
}
