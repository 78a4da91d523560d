/*
 * The app's clock: the device time corrected by the offset to the server's time that the last
 * user-info answer brought (syncTime), plus day comparisons on the device's calendar.
 */
package unnamed;

import java.util.Calendar;

public final class Clock {

    private static volatile long serverOffsetMs;

    private Clock() {
    }

    /** Records the server's current time; a zero time (not sent) changes nothing. */
    public static void syncTime(long serverTimeMs) {
        if (serverTimeMs > 0) {
            serverOffsetMs = serverTimeMs - System.currentTimeMillis();
        }
    }

    public static long now() {
        return System.currentTimeMillis() + serverOffsetMs;
    }

    public static boolean isSameDay(long timeMs1, long timeMs2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(timeMs1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(timeMs2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** A value fetched at lastMs is still fresh at nowMs while both fall on the same day. */
    public static boolean isFresh(long nowMs, long lastMs) {
        return isSameDay(nowMs, lastMs);
    }
}
