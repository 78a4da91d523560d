/*
 * Keeps the launch gate's settings (LaunchGateManager.updateAdConfig) in the preferences that
 * LaunchGateManager reads at start: whether the gate is on, whether requests wait, and until when.
 */
package unnamed;

import android.content.Context;

public class AdLoader2 {

    private final PrefsStore2 prefs;

    private AdLoader2(Context context) {
        prefs = new PrefsStore2(context, StringCipherUtil.encode(""));
    }

    public static AdLoader2 forContext(Context context) {
        return new AdLoader2(context);
    }

    public void updateAdConfig(boolean adEnabled, boolean queueWhileWaiting, long expiry) {
        prefs.putBoolean(StringCipherUtil.encode(""), adEnabled);
        prefs.putBoolean(StringCipherUtil.encode(""), queueWhileWaiting);
        prefs.putLong(StringCipherUtil.encode(""), expiry);
    }
}
