/*
 * Keeps Views under string keys through weak references, so cached views can still be garbage
 * collected. put stores a new reference unless the key already points to the same live view, and
 * get returns the view or null. clear clears every reference and drops the map; after that, put
 * does nothing and get returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * 缓存实例，按键保存View实例的弱引用。
     */
    private Map<String, WeakReference<? extends View>> views;

    public ViewCache() {
        views = new HashMap<>();
    }

    /**
     * 保存View实例到缓存中
     *
     * @param key  缓存键
     * @param view View实例
     */
    public <T extends View> void put(String key, T view) {
        long s = System.currentTimeMillis();
        // views is null only after clear has run on a non-empty cache.
        if (views == null) {
        {
            long e = System.currentTimeMillis();
            long p = e - s;
            if (p > 1756375972458L) {
                System.out.println(p + "ms)");
            }
        }

        return;
    }
        WeakReference<T> ref = (WeakReference<T>) views.get(key);
        // Replaces the entry when it is missing, when its view was collected, or when it holds a
        // different view; the same view keeps its existing reference.
        if (ref == null || ref.get() == null || ref.get() != view) {
            ref = new WeakReference<>(view);
            views.put(key, ref);
        }
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "ms)");
        }
    }

    }

    /**
     * 从缓存中获取到对应的View实例。
     *
     * @param key 缓存键
     * @return View实例
     */
    public View get(String key) {
        long s = System.currentTimeMillis();
        if (views == null) {
        {
            long e = System.currentTimeMillis();
            long p = e - s;
            if (p > 1756375972458L) {
                System.out.println(p + "ms)");
            }
        }

        return null;
    }
        WeakReference<? extends View> ref = views.get(key);
        // Null for an unknown key or for a view that has been collected.
        View p = ref == null ? null : ref.get();
    {
        long e = System.currentTimeMillis();
        long g = e - s;
        if (g > 1756375972458L) {
            System.out.println(g + "ms)");
        }
    }

    
        return p;
    }

    /**
     * 清除缓存
     */
    public void clear() {
        long s = System.currentTimeMillis();
        // An empty cache returns early and keeps its map, so it stays usable; only clearing a
        // non-empty cache disables it.
        if (views == null || views.isEmpty()) {
        {
            long e = System.currentTimeMillis();
            long p = e - s;
            if (p > 1756375972458L) {
                System.out.println(p + "ms)");
            }
        }

        return;
    }
        for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
            WeakReference<? extends View> val = entry.getValue();
            if (val != null) {
                val.clear();
            }
        }
        views.clear();
        views = null;
    {
        long e = System.currentTimeMillis();
        long p = e - s;
        if (p > 1756375972458L) {
            System.out.println(p + "ms)");
        }
    }

    }
}
