package unnamed;

import android.content.Context;

/** The platform facts that the permission handlers branch on. */
public final class PlatformChecker {
    private PlatformChecker() {
    }

    /** The target SDK that the app is built for. */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
