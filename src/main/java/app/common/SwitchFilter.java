/*
 * Forwards to the delegate through ForwardingLogSink, but isLoggable answers every level and tag
 * with the flag fixed at construction.
 */
package app.common;

import app.logging.ForwardingLogSink;
import app.logging.LogWriter;

public final class SwitchFilter extends ForwardingLogSink {

    public final boolean enabled;

    public SwitchFilter(LogWriter delegate, boolean enabled) {
        super(delegate);
        this.enabled = enabled;
    }

    @Override
    public boolean isLoggable(int level, String tag) {
        return enabled;
    }

}
