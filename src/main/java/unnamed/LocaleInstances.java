package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One loaded ConfigBase per locale and class, shared by every LocaleScopedRegistry.
 */
final class LocaleInstances {
    private static final Map<Locale, Map<Class<?>, ConfigBase>> cache = new HashMap<>();

    private LocaleInstances() {
    }

    static synchronized <T extends ConfigBase> T getInstance(Locale locale, Class<T> type) {
        Map<Class<?>, ConfigBase> byClass = cache.computeIfAbsent(locale, l -> new HashMap<>());
        ConfigBase instance = byClass.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instance.load(locale);
            byClass.put(type, instance);
        }
        return type.cast(instance);
    }

    static synchronized void clearCache() {
        cache.clear();
    }
}
