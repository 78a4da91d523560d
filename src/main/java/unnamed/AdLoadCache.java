/*
 * Keeps impression-limit durations per ad position type and ad source, and the time each load id
 * was last loaded, to decide whether a loader's earlier load is still within its limit window.
 * restoreConfig rebuilds the limit table from an AdConfig4, markLoaded stamps a load id,
 * getCachedValue finds the limit for a loader, and isCacheValid combines stamp and limit. All
 * state sits in static maps shared by every caller, and isCacheValid returns false for a load id
 * until markLoaded has run for it.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * loadTimes maps a load id to the elapsedRealtime of its last markLoaded, while cache maps the
 * text of an ad position type to a map from ad source key to its PlatformLimit.
 */
public class AdLoadCache {

    private static final String TAG = StringCipherUtil.encode("");

    // 广告上次加载的时候
    private static final Map<String, Long> loadTimes = new HashMap<>();

    // 按广告位类型、平台类型缓存的限制配置
    private static final Map<String, Map<String, AdConfig4.PlatformLimit>> cache = new HashMap<>();

    /**
     * True when restoreConfig has stored no position types, either because it has not run or
     * because its config or impression list was null or empty.
     */
    private static boolean isCacheEmpty() {
        final long startTime = System.currentTimeMillis();
        final boolean empty = cache.size() == 0;
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L) {
            System.out.println((endTime - startTime) + "");
        }
        return empty;
    }

    // 标记为已加载状态
    public static void markLoaded(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        final String mark = adLoader.getLoadId();
        // elapsedRealtime is used instead of wall-clock time, so the interval isCacheValid
        // measures does not shift when the system clock is changed; a repeat call for the same
        // load id replaces the earlier stamp.
        loadTimes.put(mark, SystemClock.elapsedRealtime());
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static boolean hasCached(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        // Only reports whether a limit applies to this loader, with logging off; it ignores
        // whether or when the loader was marked loaded.
        Integer value = getCachedValue(adLoader, false);
        final boolean result = value != null;
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Returns the loader's limitedTime, which isCacheValid treats as seconds, or null when nothing
     * applies. The lookup can end with null at each step: empty table, no entry for the position
     * type, no entry for the source key, or a bidding loader whose limit excludes bidding. The
     * debug flag only controls logging.
     */
    public static Integer getCachedValue(AdLoader adLoader, boolean debug) {
        final long startTime = System.currentTimeMillis();
        if (isCacheEmpty()) {
            if (debug) {
                LogHelper.logDebug(TAG, StringCipherUtil.encode("")
                        + adLoader.getDebugTag()
                        + StringCipherUtil.encode("") + adLoader.getLoadId());
            }
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        // String.valueOf makes the position type match the String keys that restoreConfig stored
        // from adPositionType; if getAdPositionType returns 3, the key looked up is "3".
        final String positionType = String.valueOf(adLoader.getAdPositionType());
        final String platformType = adLoader.getAdSource().getKey();
        boolean opt = false;
        if (adLoader.isBiddingAd() || adLoader.isServerBiddingAd()) {
            opt = true;
        }
        final Map<String, AdConfig4.PlatformLimit> limits = cache.get(positionType);
        // An entry that exists but is empty is handled the same as a missing one.
        if (limits == null || limits.size() == 0) {
            if (debug) {
                LogHelper.logDebug(TAG, StringCipherUtil.encode("")
                        + positionType
                        + StringCipherUtil.encode("")
                        + adLoader.getDebugTag()
                        + StringCipherUtil.encode("") + adLoader.getLoadId());
            }
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        final AdConfig4.PlatformLimit limit = limits.get(platformType);
        if (limit == null) {
            if (debug) {
                LogHelper.logDebug(TAG, StringCipherUtil.encode("")
                        + positionType
                        + StringCipherUtil.encode("")
                        + platformType
                        + StringCipherUtil.encode("")
                        + adLoader.getDebugTag()
                        + StringCipherUtil.encode("") + adLoader.getLoadId());
            }
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L) {
                System.out.println((endTime - startTime) + "");
            }
            return null;
        }
        // 竞价广告只有在限制也作用于竞价时才使用限制时长
        if (limit.limitedBidding || !opt) {
            // Reached when the limit covers bidding or the loader does not bid, so a non-bidding
            // loader with a matching limit always gets limitedTime.
            if (debug) {
                LogHelper.logDebugLeveled(
                        TAG,
                        StringCipherUtil.encode("")
                                + positionType
                                + StringCipherUtil.encode("")
                                + platformType
                                + StringCipherUtil.encode("")
                                + limit.limitedTime
                                + StringCipherUtil.encode("")
                                + adLoader.getDebugTag(),
                        1
                );
            }
            final Integer result = limit.limitedTime;
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
        // A bidding loader whose limit does not cover bidding ends here with null, which makes
        // isCacheValid use a zero window.
        if (debug) {
            LogHelper.logDebug(TAG,
                    StringCipherUtil.encode("")
                            + positionType
                            + StringCipherUtil.encode("")
                            + platformType
                            + StringCipherUtil.encode("")
                            + adLoader.getDebugTag()
                            + StringCipherUtil.encode("") + adLoader.getLoadId());
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L) {
            System.out.println((endTime - startTime) + "");
        }
        return null;
    }

    /**
     * Clears the table first, so a null config or null impressionLimits leaves every later lookup
     * returning null. Entries go in list order, so a repeated adPositionType, or a repeated
     * limitedPlatform within one position, replaces the earlier one. loadTimes is left untouched.
     */
    public static void restoreConfig(AdConfig4 config) {
        final long startTime = System.currentTimeMillis();
        LogHelper.logDebug(TAG, StringCipherUtil.encode(""));
        cache.clear();
        if (config != null) {
            final List<AdConfig4.AdPositionLimit> limits = config.impressionLimits;
            if (limits != null) {
                final Iterator<AdConfig4.AdPositionLimit> positionLimitIter = limits.iterator();
                while (positionLimitIter.hasNext()) {
                    final AdConfig4.AdPositionLimit positionLimit = positionLimitIter.next();
                    final Map<String, AdConfig4.PlatformLimit> maps = new HashMap<>();
                    // platformLimits is iterated without a null check, so each position limit
                    // needs a non-null list; an empty list stores an empty map, which
                    // getCachedValue treats as a missing position.
                    final Iterator<AdConfig4.PlatformLimit> platformLimitIter = positionLimit.platformLimits.iterator();
                    while (platformLimitIter.hasNext()) {
                        final AdConfig4.PlatformLimit platformLimit = platformLimitIter.next();
                        maps.put(platformLimit.limitedPlatform, platformLimit);
                    }
                    LogHelper.logDebug(TAG, StringCipherUtil.encode("") + positionLimit.adPositionType);
                    cache.put(positionLimit.adPositionType, maps);
                }
            }
        }
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * True only when the load id has a stamp and the time since it fits the limit window. For
     * example, limitedTime 30 gives a 30000 ms window, so a load 12000 ms ago is valid and one
     * 31000 ms ago is not.
     */
    public static boolean isCacheValid(AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        final Long last = loadTimes.get(adLoader.getLoadId());
        if (last == null) {
            LogHelper.logDebug(TAG,
                    StringCipherUtil.encode("")
                            + adLoader.getDebugTag()
                            + StringCipherUtil.encode("")
                            + adLoader.getLoadId()
                            + StringCipherUtil.encode("")
                            + adLoader.getAdPositionType() + StringCipherUtil.encode(""));
            final long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L) {
                System.out.println((endTime - startTime) + "");
            }
            return false;
        }
        final Integer cachedValue = getCachedValue(adLoader, true);
        final long duration;
        if (cachedValue != null) {
            // Multiplying by 1000L makes the product a long, so large second values cannot
            // overflow int arithmetic.
            duration = cachedValue * 1000L;
        } else {
            // With no applicable limit the window is zero, so the result is true only if no whole
            // millisecond has passed since markLoaded.
            duration = 0;
        }
        final long elapsed = SystemClock.elapsedRealtime() - last;
        boolean result = false;
        if (elapsed <= duration) {
            result = true;
        }
        LogHelper.logDebug(TAG, StringCipherUtil.encode("")
                + adLoader.getDebugTag()
                + StringCipherUtil.encode("")
                + adLoader.getLoadId()
                + StringCipherUtil.encode("")
                + adLoader.getAdPositionType()
                + StringCipherUtil.encode("")
                + elapsed + StringCipherUtil.encode("")
                + duration + StringCipherUtil.encode("")
                + result
        );
        final long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

}
