package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports one stretch of app use: how long it lasted and how often the app was opened that day.
 */
public final class AnalyticsEvent implements Runnable {
    private final long elapsedMillis;
    private final int showCount;

    public AnalyticsEvent(long elapsedMillis, int showCount) {
        this.elapsedMillis = elapsedMillis;
        this.showCount = showCount;
    }

    @Override
    public void run() {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCipherUtil.encode(""), elapsedMillis);
            params.put(StringCipherUtil.encode(""), showCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker3.getInstance(SdkFacade.getApp()).dispatchEvent(StringCipherUtil.encode(""), params);
    }
}
