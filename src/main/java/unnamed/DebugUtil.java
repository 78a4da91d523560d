/*
 * Logs a warning with a stack trace when the named operation runs on the main thread while debug
 * flags are on.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

public final class DebugUtil {

    public static void warnOnMainThread(String operation) {
        if(DebugFlags.isEnabled() && Looper.myLooper() == Looper.getMainLooper()) {
            Log.w("DebugUtil", "Operation: " + operation + " in main thread!", new Throwable());
        }
    }
}
