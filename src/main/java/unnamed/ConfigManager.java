package unnamed;

import android.content.Context;

/**
 * The device's app-store key that the user requests carry. It comes from the phone maker's store
 * service, which can't be reached here, so no key is known and requests go without one.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile String activeKey;

    /** Gets the key once it is known (an empty one when there is none). */
    public interface TokenListener {
        void onTokenLoaded(String token);
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The key known now, or null. */
    public String getActiveKey() {
        return activeKey;
    }

    /** Hands the key to the listener on the main thread. */
    public void requestConfig(Context context, TokenListener listener) {
        final String key = activeKey != null ? activeKey : StringCipherUtil.encode("");
        MainThreadPoster.postToMain(() -> listener.onTokenLoaded(key));
    }
}
