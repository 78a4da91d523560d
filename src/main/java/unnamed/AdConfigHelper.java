/*
 * Static helpers that look up the ad configuration for a Context and read one field from it.
 * Callers get null, or false for the two boolean checks, instead of testing for a missing
 * configuration themselves. Most getters read AdConfig.getConfig, but the slot id and slot key
 * come from AdConfig.getSlotConfig, so the two lookups can succeed or fail independently.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AdConfigHelper {
    /**
     * Returns false when no configuration exists for the context. Otherwise the answer comes from
     * the static AdConfig.isReady(), not from the fetched instance.
     */
    public static boolean isReady(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return false;
        }
        return AdConfig.isReady();
    }

    public static String getAdAppId(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getAppId();
    }

    public static String getAdAppKey(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getAppKey();
    }

    /**
     * Uses the slot configuration rather than the main one, so this can return null while
     * getAdAppId returns a value, and the reverse.
     */
    public static String getAdSlotId(Context context) {
        AdConfig config = AdConfig.getSlotConfig(context);
        if (config == null) {
            return null;
        }
        return config.getSlotId();
    }

    public static String getAdSlotKey(Context context) {
        AdConfig config = AdConfig.getSlotConfig(context);
        if (config == null) {
            return null;
        }
        return config.getSlotKey();
    }

    public static String getAdChannel(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getChannel();
    }

    public static String getAdVersion(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getVersion();
    }

    public static String getAdSecret(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getSecret();
    }

    /**
     * A missing configuration counts as no match, so callers see false rather than a failed call
     * on null.
     */
    public static boolean containsTag(Context context, List<String> list) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return false;
        }
        return config.containsTag(list);
    }

    /**
     * Returns a raw List from config.filterTags. A null result here means no configuration was
     * found for the context.
     */
    public static List filterTags(Context context, List<String> list) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.filterTags(list);
    }

    public static String getAdRegion(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getRegion();
    }

    public static String getAdPackage(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getPackageName();
    }

    public static String getAdName(Context context) {
        AdConfig config = AdConfig.getConfig(context);
        if (config == null) {
            return null;
        }
        return config.getName();
    }
}
