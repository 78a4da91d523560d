/*
 * Holds the values of a single log event in public mutable fields. Each value can be written
 * through a setter or directly, and the getters, most of them implementing LogEventSource, return
 * it unchanged. Nothing is validated or defaulted, so an unset reference field stays null and
 * timeStamp stays 0.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LogEvent implements LogEventSource {
    public Level level;
    public String message;
    public String loggerName;
    public Object[] argumentArray;
    public Marker marker;
    public MdcMap mdc;
    public String threadName;
    public long timeStamp;
    public Throwable throwable;

    @Override
    public Object[] getArgumentArray() {
        return argumentArray;
    }

    /**
     * Stores the given map object itself, so getMdc returns that same instance and any later
     * change to it is visible here.
     */
    public void setMdc(MdcMap mdcMap) {
        this.mdc = mdcMap;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setThrowable(Throwable th) {
        this.throwable = th;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public void setThreadName(String str) {
        this.threadName = str;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public String getLoggerName() {
        return this.loggerName;
    }

    @Override
    public Level getLevel() {
        return this.level;
    }

    @Override
    public Marker getMarker() {
        return this.marker;
    }

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    @Override
    public String getThreadName() {
        return this.threadName;
    }

    public MdcMap getMdc() {
        return this.mdc;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later writes to that array show
     * through getArgumentArray. Null is accepted as is.
     */
    public void setArguments(Object[] objArr) {
        this.argumentArray = objArr;
    }
}
