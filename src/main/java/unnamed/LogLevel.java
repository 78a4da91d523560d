/*
 * Numeric log levels ascending from TRACE to ERROR in steps of ten, plus a logger name constant.
 */
package unnamed;

public class LogLevel {

    public static final int TRACE = 0;
    public static final int DEBUG = 10;
    public static final int INFO = 20;
    public static final int WARN = 30;
    public static final int ERROR = 40;
    public static final String SUBSTITUTE_LOGGER_NAME = "NA/SubstituteLogger";

}
