package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Questions a chain asks about a loader's configuration before it shows the loader's ad.
 */
public final class ConfigPersister {
    private ConfigPersister() {
    }

    /** Whether the loader's source is loaded in parallel with the others (by bidding). */
    public static boolean isParallel(AdLoader loader) {
        return loader.isBidding();
    }

    /** Whether the loader's source has been shown as many times as its configuration allows. */
    public static boolean isLimitReached(AdLoader loader) {
        String key = loader.adInfo.getRecordShowCountKey();
        int max = loader.adInfo.getMaxShowCount();
        if (key == null || max <= 0) {
            return false;
        }
        return AdStatsRecorder.getInstance().getStringCount(key) >= max;
    }
}
