package unnamed;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Small helpers for JSON objects.
 */
public final class JsonHelper {
    private JsonHelper() {
    }

    /** Copies every key of {@code from} into {@code to}, replacing the values already there. */
    public static void merge(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // keys come from a JSONObject, so they are never null
            }
        }
    }
}
