package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reward ads that are handed to a show, by the loader's cache key, with the tags they were
 * shown under; the reward adapter records a show before it starts and takes the record when the
 * video starts (or fails), and reports from it whether the show was one it handed on.
 */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Map<String, List<String>> shows = new ConcurrentHashMap<>();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** Records that the ad under the key is handed to a show, with its tags. */
    public void cacheAd(String key, List<String> tags) {
        shows.put(key, tags != null ? new ArrayList<>(tags) : new ArrayList<>());
    }

    /** Takes the record of the key: true when the ad under it was handed to a show. */
    public boolean checkPosition(String key) {
        return key != null && shows.remove(key) != null;
    }

    /** Whether a recorded show carries the tag or the source. */
    public boolean isCacheValid(String tag, String source) {
        for (List<String> tags : shows.values()) {
            if (tags.contains(tag) || (source != null && tags.contains(source))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a show is still recorded (handed on and not yet started). */
    public boolean isEnabled() {
        return !shows.isEmpty();
    }
}
