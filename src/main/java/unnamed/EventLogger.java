package unnamed;

import android.util.Log;

/** Whether LogHelper writes a line of a given level under a tag. */
public final class EventLogger {
    private static final java.util.Map<String, Integer> LEVELS = new java.util.concurrent.ConcurrentHashMap<>();

    private EventLogger() {
    }

    /** Lets the lines of the tag at this level and above go, whatever the system's log setting. */
    public static void register(String tag, int level) {
        LEVELS.put(tag, level);
    }

    /** A line without a level (a negative one) always goes; else the tag must be loggable at that level. */
    public static boolean isAllowed(String tag, int level) {
        Integer registered = tag != null ? LEVELS.get(tag) : null;
        if (registered != null && level >= registered) {
            return true;
        }
        return level < 0 || Log.isLoggable(tag, level);
    }
}
