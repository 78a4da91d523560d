/*
 * Static registry that maps module names to classes and, after init, to created ContextSource
 * instances. register only records a class. init runs once while no instance exists: it creates
 * each registered class through its no-argument constructor, calls init(application) on it, and
 * stores it. getInstance looks up by the class's canonical name, so a module registered under any
 * other name is not found. Each method prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {

    private static final Map<String, Class<?>>classes
            = new HashMap<>();

    private static final Map<String, ContextSource> instances
            = new HashMap<>();

    public static void register(String moduleName, Class<?> clazz) {
        long startTime = System.currentTimeMillis();
        classes.put(moduleName, clazz); long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + ""); }
    }

    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        // Once any instance exists, init returns at once, so classes registered after the first
        // successful init are never instantiated.
        if (!instances.isEmpty()) { long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + ""); }
            return;
        }

        for (Map.Entry<String, Class<?>> entry : classes.entrySet()) {
            String moduleName = entry.getKey();
            Class<?> clazz = entry.getValue();
            ContextSource instance = null;
            try {
                // A class that cannot be created or is not a ContextSource is logged as a warning
                // and skipped, leaving its name out of instances.
                instance = (ContextSource) clazz.newInstance();
            } catch (Exception e) {
                LogHelper.logWarn(null, StringCipherUtil.encode("") + clazz +StringCipherUtil.encode(""));
            }
            if (instance != null) {
                instance.init(application);
                instances.put(moduleName, instance);
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + ""); }
    }

    @Nullable
    public static <T extends ContextSource> T getInstance(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        // Returns null when no instance was stored under this canonical name.
        T t = (T) instances.get(clazz.getCanonicalName());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime; if (executionTime > 1756375968473L) { System.out.println(executionTime + ""); }
        return t;  
    }
}
