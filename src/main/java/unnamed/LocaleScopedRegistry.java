/*
 * Gives each thread a registry bound to one locale that caches one ConfigBase instance per class.
 * getResource uses the current thread's registry, or creates one for the default locale if none is
 * set. Misses are filled from LocaleInstances. release drops the thread's registry and clears the
 * LocaleInstances cache, so the next lookup starts over.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class LocaleScopedRegistry {
    /**
     * Inheritable, so threads started after a registry is set share that registry object.
     */
    private static final InheritableThreadLocal<LocaleScopedRegistry> currentRegistry = new InheritableThreadLocal<LocaleScopedRegistry>();

    public static final Locale ROOT_LOCALE = new Locale("", "", "");

    private final ConcurrentHashMap<Class, ConfigBase> instances = new ConcurrentHashMap<Class, ConfigBase>();

    private final Locale locale;

    private LocaleScopedRegistry(Locale locale) {
        this.locale = locale;
    }

    public static void release() {
        currentRegistry.remove();
        LocaleInstances.clearCache();
    }

    public static void prepare() {
        createForDefaultLocale();
    }

    public static <T extends ConfigBase> T getResource(Class<T> clazz) {
        LocaleScopedRegistry registry = currentRegistry.get();
        if (registry == null) {
            registry = createForDefaultLocale();
        }
        return registry.getOrCreate(clazz);
    }

    private <T extends ConfigBase> T getOrCreate(Class<T> clazz) {
        ConfigBase result = instances.get(clazz);
        // If two threads miss at once, both may build an instance, but putIfAbsent keeps the first
        // one stored and both return it.
        if (result == null) {
            result = LocaleInstances.getInstance(locale, clazz);
            ConfigBase prev = instances.putIfAbsent(clazz, result);
            if (prev != null) {
                result = prev;
            }
        }
        return (T) result;
    }

    public static void setLocale(Locale locale) {
        // Replaces any existing registry with an empty one, so instances cached for the previous
        // locale are no longer reachable from this thread.
        currentRegistry.set(new LocaleScopedRegistry(locale));
    }

    private static LocaleScopedRegistry createForDefaultLocale() {
        final LocaleScopedRegistry r = new LocaleScopedRegistry(Locale.getDefault());
        currentRegistry.set(r);
        return r;
    }
}
