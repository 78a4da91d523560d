/*
 * Lazily builds one shared registry from the first non-null Context, wrapping its resolved
 * application context in a ContextPrimaryStore and adding a DefaultSecondaryStore.
 */
package unnamed;

import android.content.Context;

/**
 * 单例，持有基于应用Context创建的存储实例。
 */
public class ComponentRegistry {
    private static volatile ComponentRegistry instance;

    private PrimaryStore primaryStore;
    private SecondaryStore secondaryStore;

    private Context appContext;

    private ComponentRegistry(Context context) {
        if (primaryStore == null) {
            appContext = ContextUtils.getSafeContext(context.getApplicationContext());
            primaryStore = new ContextPrimaryStore(appContext);
        }
        if (secondaryStore == null) {
            secondaryStore = new DefaultSecondaryStore();
        }
    }

    public static ComponentRegistry getInstance(Context context) {
        // The volatile field plus the second check under the lock stop two threads from both
        // constructing; later contexts are ignored, and a null context with no instance yet
        // returns null.
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    if (context != null) {
                        instance = new ComponentRegistry(context);
                    }
                }
            }
        }
        return instance;
    }

    public final PrimaryStore getPrimaryStore() {
        return primaryStore;
    }

}
