/*
 * Extends the SLF4J Logger with numeric level constants, spaced ten apart from off to debug, and
 * one log method taking a level and format arguments.
 */
package unnamed;

import org.slf4j.Marker;

/**
 * 带日志级别常量的日志接口。
 */
public interface SdkLogger extends org.slf4j.Logger {

    public static final int LEVEL_OFF   = 0;
    public static final int LEVEL_ERROR = 10;
    public static final int LEVEL_WARN  = 20;
    public static final int LEVEL_INFO  = 30;
    public static final int LEVEL_DEBUG = 40;

    public void log(Marker mark, String fmt, int lvl, String content, Object[] objects, Throwable throwable);

}
