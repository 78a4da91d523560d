/*
 * Checks of the device's API level for the request layer. Below Android 7 the system trust store
 * lacks the newer root certificates, so the secure request queue trusts every certificate there.
 */
package unnamed;

import android.os.Build;

public final class ApiLevelChecks {

    private ApiLevelChecks() {
    }

    public static boolean isTrustAllEnabled() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    }
}
