/*
 * Decides, as one link in a chain of AdCondition checks, whether a keyed JSON payload is
 * intercepted. The key is compared with three encoded keys and with a log-item list from
 * AppConfig3, and each special key has its own payload test. If nothing matches, the decision
 * passes to the next condition.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class JsonFilter implements AdCondition {
    private final AdCondition next;

    public JsonFilter(AdCondition adCondition) {
        this.next = adCondition;
    }

    @Override
    public boolean intercept(String key, JSONObject json) {
        List<String> keyList = ModuleRegistry.getInstance(AppConfig3.class).getLogItems();
        // optInt and optBoolean give 0 and false for absent fields, so a payload missing both
        // fields also passes this test.
        boolean zeroCodeNoFlag = json.optInt(StringCipherUtil.encode("")) == 0 && !json.optBoolean(StringCipherUtil.encode(""));
        boolean listed = keyList != null && keyList.size() > 0 && keyList.contains(key);
        boolean listedNot200 = listed && json.optInt(StringCipherUtil.encode("")) != 200;
        boolean matchesFirst = StringCipherUtil.encode("").equals(key);
        boolean matchesSecond = StringCipherUtil.encode("").equals(key);
        boolean matchesThird = StringCipherUtil.encode("").equals(key);
        // A key equal to one of the three special keys is judged only by its own test, so being
        // listed does not by itself intercept the second or third key. Any other key is
        // intercepted whenever it is listed.
        if (matchesSecond || matchesThird || matchesFirst) {
            if (matchesSecond && zeroCodeNoFlag || matchesThird && listedNot200 || matchesFirst && listed) {
                return true;
            }
        } else if (listed) {
            return true;
        }
        // A null next link ends the chain with false.
        AdCondition adCondition = this.next;
        return adCondition != null && adCondition.intercept(key, json);
    }
}
