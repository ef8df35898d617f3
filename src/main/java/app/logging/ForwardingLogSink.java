/*
 * Passes each write straight to the LogWriter given at construction, which must not be null, and
 * leaves isLoggable to subclasses.
 */
package app.logging;

/**
 * 将日志转发给 LogWriter 的 Sink
 *
 */

public abstract class ForwardingLogSink implements LogSink{

    public final LogWriter writer;

    public ForwardingLogSink(LogWriter writer){
        if (writer == null) throw new NullPointerException();
        this.writer = writer;
    }


    @Override
    public void write(int level, String tag, String msg) {
        writer.write(level, tag, msg);
    }
}
