/*
 * Logging callback contract with two numeric levels, info as 2 and debug as 1, plus methods for
 * events, codes, durations, counts, warnings and text.
 */
package unnamed;

public interface LogSink2 {

    int LEVEL_INFO = 2;

    int LEVEL_DEBUG = 1;

    void logEvent(final int log_level, final String log_tag, final String log_msg);

    void logCode(final String s, final int code);

    void logDuration(final long duration);

    void logCount(final long count);

    void logWarning(final String messages);

    void logText(final String s);
}
