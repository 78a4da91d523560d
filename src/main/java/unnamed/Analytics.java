package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app's event analytics: an event name and its properties. The analytics service can't be
 * reached from here, so the events are written to the log; track, report and trackEvent are the
 * names the callers use for the same call.
 */
public final class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String event, JSONObject properties) {
        LogHelper.logDebug(StringCipherUtil.encode(""), event + " " + properties);
    }

    public void report(Context context, String event, JSONObject properties) {
        track(context, event, properties);
    }

    public void trackEvent(Context context, String event, JSONObject properties) {
        track(context, event, properties);
    }
}
