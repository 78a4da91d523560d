// Stand-in for the Heytap (OPPO) push SDK's service starter, which no registry serves.
package unnamed;

import android.content.Context;

/** Starts the push service; the service is not on this device, so nothing is started and the callback is not called. */
public class PushServiceStarter {

    public static void start(Context context, String value, StartCallback callback) {
    }
}
