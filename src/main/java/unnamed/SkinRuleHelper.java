package unnamed;

import android.view.View;

/** Notes a skin rule that a view cannot take. */
public final class SkinRuleHelper {
    private SkinRuleHelper() {
    }

    public static void warnUnsupportedRule(View view, String attrName) {
        LogHelper.logDebug(StringCipherUtil.encode(""), view.getClass().getName() + StringCipherUtil.encode("") + attrName);
    }
}
