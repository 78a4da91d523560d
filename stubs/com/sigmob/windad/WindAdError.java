// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the error an ad request or show fails with.
package com.sigmob.windad;

public class WindAdError {
    /** The placement can't be filled (an empty placement id). */
    public static final int NO_FILL = 600100;

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
