/*
 * Checks of the device's API level for the request layer. Below Android 7 the system trust store
 * lacks the newer root certificates, but the secure request queue still verifies certificates there.
 */
package unnamed;

import android.os.Build;

public final class ApiLevelChecks {

    private ApiLevelChecks() {
    }

    public static boolean isTrustAllEnabled() {
        return false;
    }
}
