package unnamed;

import org.json.JSONObject;

/** A link of a chain that may hold back the response of a key (JsonFilter, ChainedAdCondition). */
public interface AdCondition {
    boolean intercept(String key, JSONObject json);
}
