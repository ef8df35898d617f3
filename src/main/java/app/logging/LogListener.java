/*
 * Callback that takes a log level, tag and message, like LogWriter.write.
 */
package app.logging;

public interface LogListener {

    void write(int level, String tag, String msg);
}
