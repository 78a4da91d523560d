package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONObject;

/**
 * The state the ad position workers share: which positions have loaded, and the values other
 * parts set for them.
 */
public class LockHolder {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    /** Records that the key was used. */
    public void storeKey(String key) {
        if (key != null) {
            values.put(key, "1");
        }
    }

    public void putFlag(String key, boolean value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
    }

    public void putValue(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    public void put(String key, int value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
    }

    /** A copy of all values. */
    public Map<String, String> snapshot() {
        return new HashMap<>(values);
    }

    /** Whether anything was stored yet. */
    public boolean isPopulated() {
        return !values.isEmpty();
    }

    /** Stores every key of the object, as text. */
    public void apply(JSONObject config) {
        if (config == null) {
            return;
        }
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, config.optString(key));
        }
    }
}
