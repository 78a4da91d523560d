/* Debug log of the anti-addiction timers and of JsonResponseHandler's requests, through the app's LogHelper. */
package unnamed;

public final class EventTracker2 {

    private EventTracker2() {
    }

    public static void log(String tag, String message) {
        LogHelper.logDebug(tag, message);
    }

    public static void track(String tag, String message) {
        log(tag, message);
    }
}
