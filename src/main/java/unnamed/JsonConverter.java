package unnamed;

import org.json.JSONObject;

/** Turns a key's text into a JSON object (JsonCache's loads); only JSON objects are made. */
public class JsonConverter implements ClassVisitor<JSONObject> {
    @Override
    public JSONObject find(Object obj, Class<?> type) throws Exception {
        return obj instanceof JSONObject ? (JSONObject) obj : new JSONObject(String.valueOf(obj));
    }

    @Override
    public boolean isSkippable(Class<?> type) {
        return type != JSONObject.class;
    }
}
