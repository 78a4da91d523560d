/*
 * Pairs a test unit with the Throwable it raised, and derives its message, assertion status and
 * stack trace text from that Throwable.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

import junit.framework.AssertionFailedError;

public class FailureInfo {
    /**
     * Both fields are public and mutable, so the getters and toString reflect any later
     * reassignment.
     */
    public TestUnit description;
    public Throwable throwable;

    public FailureInfo(TestUnit description, Throwable throwable) {
        this.description = description;
        this.throwable = throwable;
    }

    public String getErrorMessage() {
        return getThrowable().getMessage();
    }

    @Override
    public String toString() {
        return this.description + ": " + this.throwable.getMessage();
    }

    /**
     * True for junit.framework.AssertionFailedError and its subclasses; false for other throwables
     * and for null.
     */
    public boolean isAssertionFailure() {
        return getThrowable() instanceof AssertionFailedError;
    }

    public TestUnit getDescription() {
        return this.description;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Prints the full stack trace, causes included, into an in-memory buffer and returns it as one
     * string.
     */
    public String getTraceText() {
        StringWriter traceWriter = new StringWriter();
        PrintWriter printer = new PrintWriter(traceWriter);
        getThrowable().printStackTrace(printer);
        return traceWriter.toString();
    }
}
