package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports a timed step of the SDK (its result and how long it took) as an event of the app. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String event, String result, long costMs) {
        try {
            SdkFacade.reportJson(event, new JSONObject()
                    .put(StringCipherUtil.encode(""), result)
                    .put(StringCipherUtil.encode(""), costMs));
        } catch (JSONException e) {
            LogHelper.logWarn(null, e.getMessage());
        }
    }
}
