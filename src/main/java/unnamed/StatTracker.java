package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Tracks the SDK's own events (the settings snapshots of ConfigSyncManager) through the app's
 * analytics.
 */
public final class StatTracker {
    private static volatile StatTracker instance;
    private final Context context;

    private StatTracker(Context context) {
        this.context = context;
    }

    public static StatTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (StatTracker.class) {
                if (instance == null) {
                    instance = new StatTracker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void track(String event, JSONObject properties) {
        Analytics.getInstance().track(context, event, properties);
    }
}
