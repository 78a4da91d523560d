package unnamed;

import android.content.Context;

/** Helpers of the ad SDK: a report that a debug build shows to its developer. */
public final class AdUtils {

    private AdUtils() {
    }

    /** Shows the report on screen, for a long time when asked. */
    public static void sendReport(Context context, String message, boolean longTime) {
        ToastHelper.INSTANCE.show(context, message, longTime ? 3500L : 2000L);
    }
}
