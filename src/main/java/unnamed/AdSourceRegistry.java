package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the ad sources are found: the networks the app registers beside the built-in ones, the
 * network of each platform key, and, per load mode, the cache each worker key used last.
 */
public final class AdSourceRegistry {
    private static final Map<String, AntiAddictionBase> providers = new ConcurrentHashMap<>();
    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();
    private static final AdSourceRegistry PRELOAD = new AdSourceRegistry();
    private static final AdSourceRegistry BACKUP = new AdSourceRegistry();
    private static final AdSourceRegistry DEFAULT = new AdSourceRegistry();

    private final Map<String, AdListener7> records = new ConcurrentHashMap<>();

    private AdSourceRegistry() {
    }

    /** Registers a network of the app under its key. */
    public static void register(AntiAddictionBase provider) {
        providers.put(provider.getKey(), provider);
    }

    public static List<AntiAddictionBase> getAllProviders() {
        return new ArrayList<>(providers.values());
    }

    public static AntiAddictionBase getProvider(String sourceId) {
        return sourceId != null ? providers.get(sourceId) : null;
    }

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    public static AdSourceRegistry preloadInstance() {
        return PRELOAD;
    }

    public static AdSourceRegistry backupInstance() {
        return BACKUP;
    }

    public static AdSourceRegistry defaultInstance() {
        return DEFAULT;
    }

    /** The network of the platform key: a registered one, or one the source manager loaded. */
    public AntiAddictionBase findByPlatform(String platform) {
        AntiAddictionBase provider = getProvider(platform);
        if (provider != null) {
            return provider;
        }
        AdSourceManager manager = AdSourceManager.requireInstance();
        return manager != null ? manager.getSource(platform) : null;
    }

    /** Records the cache the worker key used. */
    public void record(String key, AdListener7 source) {
        if (key != null && source != null) {
            records.put(key, source);
        }
    }

    public AdListener7 get(String key) {
        return key != null ? records.get(key) : null;
    }
}
