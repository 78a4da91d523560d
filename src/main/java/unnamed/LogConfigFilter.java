/*
 * Holds one shared set of log categories and answers whether a log string contains the value of
 * any category still in that set. The set starts as the defaults added in the static block.
 * resetFilters rebuilds it from those defaults minus the ones passed in, so categories can only be
 * dropped, never added. Each method times itself and prints the elapsed milliseconds only when
 * they pass BLOCK_TIMEOUT_MS.
 */
package unnamed;

import static com.yao.guang.base.log.LogConfigE.*;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogConfigFilter {

    /**
     * Elapsed wall-clock time in each method is compared against this threshold; the check only
     * decides whether a line is printed and never changes a result.
     */
    private static final long BLOCK_TIMEOUT_MS = 1756375968442L;

    /**
     * Shared template that both the constructor and resetFilters copy from; nothing modifies it
     * after the static block, so every reset starts from the same set.
     */
    private static final Set<LogConfigE> DEFAULT_FILTERS;

    static {
        DEFAULT_FILTERS = new HashSet<>();
        DEFAULT_FILTERS.add(USER_TAG);
        DEFAULT_FILTERS.add(AD_LOAD);
        DEFAULT_FILTERS.add(AUTO_AD_LOAD);
        DEFAULT_FILTERS.add(HIGH_ECPM);
        DEFAULT_FILTERS.add(AD_SOURCE);
        DEFAULT_FILTERS.add(AD_STATIST_LOG);
        DEFAULT_FILTERS.add(AD_STAT_UPLOAD_TAG);
        DEFAULT_FILTERS.add(RECORD_AD_SHOW_COUNT);
        DEFAULT_FILTERS.add(NET_REQUEST);
        DEFAULT_FILTERS.add(INNER_SENSORS_DATA);
        DEFAULT_FILTERS.add(WIND_CONTROL);
        DEFAULT_FILTERS.add(BEHAVIOR);
        DEFAULT_FILTERS.add(PUSH);
        DEFAULT_FILTERS.add(AD_LOADER_INTERCEPT);
        DEFAULT_FILTERS.add(AD_CACHE_NOTIFY);
        DEFAULT_FILTERS.add(AD_CACHE_POOL);
    }

    /**
     * Per-instance working set, a plain HashSet; instances come only from InstanceHolder, so in
     * practice there is one.
     */
    private final Set<LogConfigE> activeFilters = new HashSet<>();


    private LogConfigFilter() {
        activeFilters.addAll(DEFAULT_FILTERS);
    }

    /**
     * Delegates to InstanceHolder; the JVM initializes that class, and so INSTANCE, on first use,
     * which creates the single instance lazily and once.
     */
    public static LogConfigFilter getInstance() {
        long l = System.currentTimeMillis();
        LogConfigFilter instance = InstanceHolder.getInstance();
        if (System.currentTimeMillis() - l > BLOCK_TIMEOUT_MS) {
            System.out.println((System.currentTimeMillis()-l)+"ms)");
        }
        return instance;
    }

    public static class InstanceHolder {
        private static final LogConfigFilter INSTANCE = new LogConfigFilter();

        private InstanceHolder() {
        }

        public static LogConfigFilter getInstance() {
            long l = System.currentTimeMillis();
            LogConfigFilter instance = INSTANCE;
            if (System.currentTimeMillis() - l > BLOCK_TIMEOUT_MS) {
                System.out.println((System.currentTimeMillis()-l)+"ms)");
            }
            return instance;
        }

    }

    /**
     * Returns true as soon as any active category's value occurs as a substring of log, and false
     * for null or when none matches; the HashSet leaves unspecified which category is tried first,
     * but only the boolean is returned.
     */
    public boolean containsFilter(String log) {
        long l = System.currentTimeMillis();
        if (log == null) {
            if (System.currentTimeMillis() - l > BLOCK_TIMEOUT_MS) {
                System.out.println((System.currentTimeMillis()-l)+"ms)");
            }
            return false;
        }
        for (LogConfigE e : activeFilters) {
            if (log.contains(e.getValue())) {
                if (System.currentTimeMillis() - l > BLOCK_TIMEOUT_MS) {
                    System.out.println((System.currentTimeMillis()-l)+"ms)");
                }
                return true;
            }
        }
        if (System.currentTimeMillis() - l > BLOCK_TIMEOUT_MS) {
            System.out.println((System.currentTimeMillis()-l)+"ms)");
        }
        return false;
    }

    /**
     * Listed filters are turned off: the set is first restored to the defaults, then each listed
     * entry is removed. For example, passing {PUSH} leaves every default except PUSH. Passing null
     * or an empty array restores all defaults, and entries that are not defaults, or appear twice,
     * have no extra effect.
     */
    public void resetFilters(LogConfigE[] filters) {
        long l = System.currentTimeMillis();
        activeFilters.clear();
        activeFilters.addAll(DEFAULT_FILTERS);
        if (null != filters) {
            for (LogConfigE e : filters) {
                activeFilters.remove(e);
            }
        }
        if (System.currentTimeMillis() - l > BLOCK_TIMEOUT_MS) {
            System.out.println((System.currentTimeMillis()-l)+"ms)");
        }
    }
}
