/* Debug log of the anti-addiction timers, through the app's LogHelper. */
package unnamed;

public final class EventTracker2 {

    private EventTracker2() {
    }

    public static void log(String tag, String message) {
        LogHelper.logDebug(tag, message);
    }
}
