package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache of loaded values (JsonCache keeps JSON objects in one): a key's value is
 * made once by the visitor and kept until more than maxSize keys are held.
 */
public class LruCache2 implements Cache2<org.json.JSONObject> {
    private final Map<Object, org.json.JSONObject> values;

    public LruCache2(final int maxSize) {
        values = new LinkedHashMap<Object, org.json.JSONObject>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, org.json.JSONObject> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Override
    public synchronized org.json.JSONObject load(Object key, ClassVisitor<org.json.JSONObject> visitor) {
        org.json.JSONObject value = values.get(key);
        if (value == null) {
            try {
                value = visitor.find(key, org.json.JSONObject.class);
            } catch (Exception e) {
                return null;
            }
            if (value != null) {
                values.put(key, value);
            }
        }
        return value;
    }
}
