package unnamed;

import android.util.Log;

/** Whether LogHelper writes a line of a given level under a tag. */
public final class EventLogger {
    private EventLogger() {
    }

    /** A line without a level (a negative one) always goes; else the tag must be loggable at that level. */
    public static boolean isAllowed(String tag, int level) {
        return level < 0 || Log.isLoggable(tag, level);
    }
}
