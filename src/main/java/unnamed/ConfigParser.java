package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Reads the server's answers of ConfigSyncManager into their beans.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static AdInfo4 parseInfo(JSONObject json) {
        AdInfo4 info = json != null ? JSON.parseObject(json.toString(), AdInfo4.class) : null;
        return info != null ? info : new AdInfo4();
    }

    public static ConsentResult parseResult(JSONObject json) {
        ConsentResult result = json != null ? JSON.parseObject(json.toString(), ConsentResult.class) : null;
        return result != null ? result : new ConsentResult();
    }
}
