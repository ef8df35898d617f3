/*
 * Holds one Logger, created when this class is first loaded.
 */
package app.logging;

/**
 * 构造Logger
 *
 */
public final class LoggerHolder {
    public static Logger logger;

    static {
        logger = new Logger();
    }
}
