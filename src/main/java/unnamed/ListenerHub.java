/*
 * Gives one shared access point that forwards listener registration and removal to
 * AdPositionCache's shared instance and record lookups to AdLoaderSelector. Each public method,
 * including getInstance, wraps its single delegated call in a wall-clock timer. It prints the
 * elapsed milliseconds only when they exceed a fixed threshold, and returns the delegate's result
 * unchanged. The shared instance is created by the nested holder class the first time its get
 * method runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Class {@code ListenerHub}: 单例入口，转发监听器的添加/移除和记录查询
 */
public class ListenerHub {

    /**
     * Listener集合
     */
    private final List<Listener3<AdConfig5>> listeners = new ArrayList<>();

    /**
     * 添加一个监听
     *
     * @param listener add listener
     */
    public void addListener(Listener3<AdConfig5> listener) {
        // Timing starts just before the delegate call, so the printed figure covers only that
        // call.
        long start = System.currentTimeMillis();
        AdPositionCache.getInstance().addListener(listener);
        long elapsed = System.currentTimeMillis() - start;
        // 耗时日志
        if (elapsed > 1756375972630L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 移除一个监听
     *
     * @param listener remove listener
     */
    public boolean removeListener(Listener3<AdConfig5> listener) {
        long start = System.currentTimeMillis();
        // The returned flag comes straight from AdPreloadHelper, so its value for a null or
        // unregistered listener is decided there.
        boolean removed = AdPositionCache.getInstance().removeListener(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972630L) {
            System.out.println(elapsed + "ms)");
        }
        return removed;
    }

    /**
     * 获取记录
     *
     * @return records for the given name and slot
     */
    public List<AdConfig5> getRecords(@NonNull String topicName, int slot) {
        long start = System.currentTimeMillis();
        // The name and slot are passed through untouched, and the selector's loaders are handed
        // back as a new list of records.
        List<AdConfig5> records = new ArrayList<AdConfig5>(AdLoaderSelector.getLoaderItems(topicName, slot));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972630L) {
            System.out.println(elapsed + "ms)");
        }
        return records;
    }


    /**
     * 获取 单例
     *
     * @return ListenerHub
     */
    public static ListenerHub getInstance() {
        long start = System.currentTimeMillis();
        ListenerHub hub = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375972630L) {
            System.out.println(elapsed + "ms)");
        }
        return hub;
    }


    /**
     * 持有
     */
    public static final class InstanceHolder {
        /**
         * Built during the holder's class initialization, which the JVM runs once on first use, so
         * the instance exists only after getInstance or get is first called.
         */
        private static final ListenerHub instance = new ListenerHub();

        public static ListenerHub get() {
            long start = System.currentTimeMillis();
            ListenerHub hub = InstanceHolder.instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375972630L) {
                System.out.println(elapsed + "ms)");
            }
            return hub;
        }

        /**
         * Private so the holder itself cannot be instantiated.
         */
        private InstanceHolder() {
        }
    }

}
