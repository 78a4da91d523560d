/*
 * Keeps one shared map from string keys to ad source configurations loaded from AdConfigCache.
 * init must run before getInstance, which throws until then; init creates the single instance if
 * absent and replaces its map with a freshly loaded one. reload and clearCache both go through
 * init, and lookups tolerate a null map. Each method times itself and prints the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigRegistry {
    public static final String LOG_TAG = StringCipherUtil.encode("");
    private static AdSourceConfigRegistry instance;
    /**
     * Replaced wholesale on each init, so a map handed out earlier by getConfigMap can be stale
     * after a reload.
     */
    private Map<String, AdSourceIDConfig> configMap;

    private AdSourceConfigRegistry() {
        this.configMap = new HashMap();
    }

    public static AdSourceConfigRegistry getInstance() {
        long start = System.currentTimeMillis();
        // Fails instead of creating an instance here, since only init loads the configurations.
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringCipherUtil.encode(""));
            long j = System.currentTimeMillis() - start;
            if (j > 1756375972536L) {
                System.out.println(j + "");
            }
            throw illegalStateException;
        }
        AdSourceConfigRegistry adSourceConfigRegistry = instance;
        long j2 = System.currentTimeMillis() - start;
        if (j2 > 1756375972536L) {
            System.out.println(j2 + "");
        }
        return adSourceConfigRegistry;
    }

    @Deprecated
    public static void init(Context ctx) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigRegistry();
        }
        // The Context argument is never read; the map comes entirely from AdConfigCache, which is
        // why reload can pass null.
        instance.configMap = AdConfigCache.loadSourceConfigs();
        if (LogHelper.isEnabled()) {
            LogHelper.logDebugLeveled(LOG_TAG, (StringCipherUtil.encode("") + instance.configMap.toString()), 2);
        }
        long j = System.currentTimeMillis() - start;
        if (j > 1756375972536L) {
            System.out.println(j + "");
        }
    }

    public static void reload() {
        long start = System.currentTimeMillis();
        init(null);
        long j = System.currentTimeMillis() - start;
        if (j > 1756375972536L) {
            System.out.println(j + "");
        }
    }

    public AdSourceIDConfig getConfig(String key) {
        long start = System.currentTimeMillis();
        if (this.configMap == null) {
            long j = System.currentTimeMillis() - start;
            if (j > 1756375972536L) {
                System.out.println(j + "");
            }
            return null;
        } else if (!this.configMap.containsKey(key)) {
            long j2 = System.currentTimeMillis() - start;
            if (j2 > 1756375972536L) {
                System.out.println(j2 + "");
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = this.configMap.get(key);
            long j3 = System.currentTimeMillis() - start;
            if (j3 > 1756375972536L) {
                System.out.println(j3 + "");
            }
            return adSourceIDConfig;
        }
    }

    public Map<String, AdSourceIDConfig> getConfigMap() {
        long start = System.currentTimeMillis();
        if (this.configMap == null) {
            // This empty map is not stored, so anything a caller adds to it is lost.
            HashMap hashMap = new HashMap();
            long j = System.currentTimeMillis() - start;
            if (j > 1756375972536L) {
                System.out.println(j + "");
            }
            return hashMap;
        }
        // This is the live internal map, not a copy, so a caller's changes alter what getConfig
        // returns.
        Map<String, AdSourceIDConfig> map = this.configMap;
        long j2 = System.currentTimeMillis() - start;
        if (j2 > 1756375972536L) {
            System.out.println(j2 + "");
        }
        return map;
    }

    public static void clearCache() {
        long start = System.currentTimeMillis();
        // With no instance there is nothing to clear and reload creates one through init;
        // otherwise the current map is emptied in place, so holders of it see it empty, before
        // reload installs a freshly loaded map.
        if (instance != null) {
            instance.configMap.clear();
        }
        reload();
        long j = System.currentTimeMillis() - start;
        if (j > 1756375972536L) {
            System.out.println(j + "");
        }
    }
}
