/*
 * Persists one JSONObject as text in a PrefsStore2 opened on the app context, under a key built by
 * StringCipherUtil.encode.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPreferences {
    private final PrefsStore2 store;

    public JsonPreferences() {
        store = new PrefsStore2(SdkFacade.getApp(),
                StringCipherUtil.encode(""));
    }

    public void save(JSONObject object) {
        long start = System.currentTimeMillis();
        // The object's toString form replaces any earlier value stored under the key.
        store.putString(StringCipherUtil.encode(""), object.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
    }

    public JSONObject load() {
        long start = System.currentTimeMillis();
        JSONObject config = null;
        String json = store.getString(StringCipherUtil.encode(""));
        // Missing or empty stored text yields a fresh empty JSONObject.
        if (TextUtils.isEmpty(json)) {
            config = new JSONObject();
        } else {
            try {
                config = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972724L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

}
