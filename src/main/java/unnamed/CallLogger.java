/*
 * Debug log of the download and queue classes: the caller's class name as the tag, the message
 * formatted with MessageFormatter. Written only while the app's logging is on (LogHelper).
 */
package unnamed;

import android.util.Log;

public final class CallLogger {

    private CallLogger() {
    }

    public static void log(Object caller, String message, Object... args) {
        if (LogHelper.isEnabled()) {
            Log.d(tagOf(caller), MessageFormatter.format(message, args));
        }
    }

    private static String tagOf(Object caller) {
        Class<?> type = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        return type.getSimpleName();
    }
}
