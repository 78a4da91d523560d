package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    /**
     * Merges two {@link JSONObject} together.
     *
     * @param a The first JSON object
     * @param b The second JSON object
     * @return The two JSON objects merged.
     */
    public static JSONObject merge(JSONObject a, JSONObject b)
    {
        JSONObject c = new JSONObject();

        try 
        {
            for (JSONObject json : new JSONObject[] { a, b }) {
                if (json == null) continue;
                Iterator<String> iter = json.keys();

                while (iter.hasNext()) {
                    String key = iter.next();
                    c.put(key, json.get(key));
                }
            }
        } 
        catch (JSONException e) 
        {
            ErrorLogger.log(e);
        }

        return c;
    }
}
