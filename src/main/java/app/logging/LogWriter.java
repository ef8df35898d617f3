package app.logging;

/**
 * 写日志接口
 *
 */
public interface LogWriter {
    /**
     * @param level 日志级别
     * @param tag 日志标签
     * @param msg 日志内容
     */
    void write(int level, String tag, String msg);
}
