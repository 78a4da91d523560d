/*
 * Picks, for each position type, one ad loader entry out of two cache pools and hands the result
 * either to a listener (refresh) or to a per-position callback on the main thread (request). Two
 * LoaderSource implementations each scan their pool's sorted sets and keep the first entry in each
 * set that passes a three-stage filter chain. CompositeSource queries them in a fixed order and
 * merges the maps by eCPM, with tie rules that depend on the ready flag. In refresh mode, expired
 * entries are then dropped. The filters read their thresholds from the cached frequency config on
 * every call, so a config change takes effect on the next fetch.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 从两个缓存池中按点位筛选加载器：
 * 1. 刷新：各点位当前可用的最高价加载器
 * 2. 请求：指定点位当前的最高价加载器
 */
public class LoaderManager {
    private static final String TAG = LogEncrypt.encode("");
    /**
     * Window length used by TimeWindowFilter when no cached config is available.
     */
    public static final int DEFAULT_WINDOW_MINUTES = 10;
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * 60000 ms. TimeWindowFilter widens it to long before multiplying, so large minute values
     * cannot overflow int.
     */
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * May be null, in which case refreshLoaders still runs the full fetch (including pruning and
     * marking entries expired) but delivers nothing.
     */
    private final LoadListener listener;
    private final LoaderSource rootSource;
    /**
     * Head of the filter chain built in the constructor; both fetch modes pass this same instance
     * to every source.
     */
    private final LoaderFilter filter;

    public interface LoaderFilter {
        boolean accept(LoaderEntry entry);
    }

    /**
     * CompositeSource skips a source that returns null, but requestLoader calls get on the root
     * result without a check, so the root source must always return a map.
     */
    public interface LoaderSource {
        /**
         * 按过滤器筛选加载器
         *
         * @param filter 加载器过滤器
         * @param ready  为 true 时用于刷新，为 false 时用于请求
         * @return map：positionType => 该 positionType 下选出的加载器
         */
        HashMap<Integer, LoaderEntry> fetchLoaders(LoaderFilter filter, boolean ready);
    }

    public LoaderManager(LoadListener listener) {
        this.listener = listener;

        // 多源：合并两个缓存池的结果
        SecondaryLoaderSource secondarySource = new SecondaryLoaderSource();
        PrimaryLoaderSource primarySource = new PrimaryLoaderSource();
        // Secondary is merged before primary, so on an equal eCPM in request mode the primary
        // entry replaces the secondary one only when it was created strictly later.
        rootSource = new CompositeSource(secondarySource, primarySource);

        // 过滤器链：每个过滤器先交给下一个过滤器判断
        LoaderFilter filter3 = new TimeWindowFilter(null);
        LoaderFilter filter2 = new ThresholdFilter(filter3);
        filter = new ValidityFilter(filter2);
    }


    /**
     * The map must be non-null because the inner method calls size on it; CompositeSource always
     * passes its own freshly built map.
     */
    public static void logLoaders(HashMap<Integer, LoaderEntry> loaders) {
        long start = System.currentTimeMillis();
        logLoaderMap(loaders);

        long time = System.currentTimeMillis() - start;
        if (time > 1756375972458L) System.out.println(time + "");

    }

    private static void logLoaderMap(HashMap<Integer, LoaderEntry> loaders) {
        long start = System.currentTimeMillis();
        if (loaders.size() > 0) {
            for (Integer positionType : loaders.keySet()) {
                LoaderEntry loaderEntry = loaders.get(positionType);
                AdLoader loader = null;
                // Null entries and entries without a loader are skipped silently rather than
                // logged.
                if (loaderEntry != null) {
                    loader = loaderEntry.adLoader;
                }
                if (loader != null) {
                    // 加载器状态标志
                    final String flag = LogEncrypt.encode(loader.isAdmitted() ? "" : (
                            loader.isStashed() ? "" : ""
                    ));
                    LogHelper.logDebug(TAG, LogEncrypt.encode("") +
                            flag + LogEncrypt.encode("") +
                            positionType + LogEncrypt.encode("") +
                            loader.getSourceName() + LogEncrypt.encode("") +
                            loader.getPositionName() + LogEncrypt.encode("") +
                            loader.getEcpm()
                    );
                }
            }
        } else {
            LogHelper.logDebug(TAG, LogEncrypt.encode(""));
        }

        long time = System.currentTimeMillis() - start;
        if (time > 1756375972458L) System.out.println(time + "");

    }

    /**
     * 刷新加载器，把筛选结果交给监听器
     */
    @WorkerThread
    public void refreshLoaders() {
        long time, start = System.currentTimeMillis();
        // The ready mode makes sources prefer an expired first pick, and the composite then
        // removes expired entries, so the listener only sees unexpired entries.
        HashMap<Integer, LoaderEntry> loaders = rootSource.fetchLoaders(filter, true);
        if (listener != null) {
            if (loaders == null) {
                // Guards against a source that returns null, so the listener always receives a
                // map, possibly empty.
                loaders = new HashMap<Integer, LoaderEntry>();
            }
            listener.onLoadersRefreshed(loaders);
        }

        time = System.currentTimeMillis() - start;
        if (time > 1756375972458L) System.out.println(time + "");

    }

    /**
     * 请求指定点位的加载器，结果在主线程回调
     */
    @WorkerThread
    public void requestLoader(int positionType, final ResultCallback4 callback) {
        long time, start = System.currentTimeMillis();
        // The ready flag is false here, so expired entries are not pruned and can be returned.
        // Equal-eCPM ties go to the most recently created entry.
        HashMap<Integer, LoaderEntry> loaders = rootSource.fetchLoaders(filter, false);
        final LoaderEntry loader = loaders.get(positionType);
        if (loader == null) {
            LogHelper.logDebug(TAG, LogEncrypt.encode("") + positionType + LogEncrypt.encode(""));
            // Even a missing position is reported asynchronously with a null result; callback must
            // be non-null because it is invoked without a check.
            MainThreadPoster.postToMain(() -> {
                long time1, start1 = System.currentTimeMillis();
                callback.onResult(null);

                time1 = System.currentTimeMillis() - start1;
                if (time1 > 1756375972458L) System.out.println(time1 + "");

            });
        } else {
            MainThreadPoster.postToMain(() -> {
                long time1, start1 = System.currentTimeMillis();
                // The loader fields and remaining time are read when this lambda runs on the main
                // thread, not when the entry was selected, so the remaining millis reflect the
                // moment of delivery.
                callback.onResult(new LoadResult2(loader.adLoader.getPositionType(), loader.adLoader.getEcpm(), loader.getRemainingMillis()));

                time1 = System.currentTimeMillis() - start1;
                if (time1 > 1756375972458L) System.out.println(time1 + "");

            });
        }

        time = System.currentTimeMillis() - start;
        if (time > 1756375972458L) System.out.println(time + "");

    }


    public abstract static class FilterBase implements LoaderFilter {

        /**
         * Public and mutable; a null value ends the chain, and that filter then decides on its own
         * check alone.
         */
        public LoaderFilter next;

        public FilterBase(LoaderFilter next) {
            this.next = next;
        }

        /*maybe null*/
        public AdConfig4.AdReqFreqConfig getFilterConfig() {
            long time, start = System.currentTimeMillis();
            AdConfig4.AdReqFreqConfig config = null;
            if (AdConfigCache.loadShowStatisticsCached() != null) {
                config = AdConfigCache.loadShowStatisticsCached().adReqFreqConfig;
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return config;
        }
    }

    public static final class CompositeSource implements LoaderSource {

        private final List<LoaderSource> sources;

        private CompositeSource(LoaderSource... loaderSources) {
            // Arrays.asList gives a fixed-size list backed by the varargs array; its order is the
            // merge order used by fetchLoaders.
            List<LoaderSource> sources = Arrays.asList(loaderSources);
            this.sources = sources;
        }

        /**
         * Removes every expired entry from the merged map in place. A position whose winner was
         * expired, or was marked expired during a tie, ends up with no entry at all.
         */
        private void pruneExpired(final HashMap<Integer, LoaderEntry> allResults) {
            long time, start = System.currentTimeMillis();
            if (allResults != null && allResults.size() > 0) {

                // Keys are collected first and removed afterwards, because removing during
                // iteration over entrySet would throw ConcurrentModificationException.
                List<Integer> prunes = new ArrayList<Integer>();
                for (Map.Entry<Integer, LoaderEntry> mapItem : allResults.entrySet()) {
                    LoaderEntry entry = mapItem.getValue();
                    // Assumes no value in the map is null; the sources only ever put non-null
                    // entries.
                    if (entry.isExpired()) {
                        prunes.add(mapItem.getKey());
                    }
                }
                if (prunes.size() > 0) {
                    for (Integer positionType : prunes) {
                        LoaderEntry loaderEntry = allResults.remove(positionType);
                        if (loaderEntry != null) {
                            // 加载器状态标志
                            AdLoader loader = loaderEntry.adLoader;
                            final String flag = LogEncrypt.encode(loader.isAdmitted() ? "" : (
                                    loader.isStashed() ? "" : ""
                            ));
                            LogHelper.logDebug(LogEncrypt.encode(""),
                                    LogEncrypt.encode("") + flag + LogEncrypt.encode("") + positionType + LogEncrypt.encode("") +
                                            loader.getSourceName() + LogEncrypt.encode("") + loader.getPositionName() + LogEncrypt.encode("") + loader.getEcpm() + LogEncrypt.encode("")
                            );
                        }
                    }
                }
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

        }

        /**
         * Keeps one entry per position type. A new position is added as is. A strictly higher eCPM
         * replaces the stored entry, and a lower one is ignored. Example: stored 5.0, incoming 6.0
         * replaces it; incoming 4.0 is dropped.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> allResults, Integer positionType, LoaderEntry loader, boolean ready) {
            long time, start = System.currentTimeMillis();
            if (!allResults.containsKey(positionType)) {
                allResults.put(positionType, loader);
            } else {
                LoaderEntry first = allResults.get(positionType);
                // A stored slot without an entry or loader counts as eCPM 0, so any positive
                // incoming eCPM replaces it.
                double ecpm1 = first != null && first.adLoader != null ? first.adLoader.getEcpm() : 0D;
                int cmp = Double.compare(loader.adLoader.getEcpm(), ecpm1);
                if (cmp > 0) {
                    allResults.put(positionType, loader);
                } else if (cmp == 0) {
                    if (ready) {
                        // In refresh mode, a tie never swaps entries; if either side is expired,
                        // the stored one is flagged expired so pruneExpired removes the position.
                        // This flag is set on the pooled entry object itself, so it outlives this
                        // call.
                        if (first.isExpired() || loader.isExpired()) {
                            first.setExpired(true);
                        }
                    } else {
                        // Strict comparison: with equal creation times, the entry from the earlier
                        // source stays.
                        if (first.getCreatedAt() < loader.getCreatedAt()) {
                            allResults.put(positionType, loader);
                        }
                    }
                }
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

        }

        @Override
        public HashMap<Integer, LoaderEntry> fetchLoaders(LoaderFilter filter, boolean ready) {
            long time, start = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> allResults = new HashMap<Integer, LoaderEntry>();
            for (LoaderSource src : sources) {
                // Every source receives the same filter and mode, so all pools are judged by
                // identical rules.
                HashMap<Integer, LoaderEntry> results = src.fetchLoaders(filter, ready);
                if (results != null) {
                    for (Map.Entry<Integer, LoaderEntry> entrySet : results.entrySet()) {
                        mergeEntry(allResults, entrySet.getKey(), entrySet.getValue(), ready);
                    }
                }
            }
            // 清理过期的加载器
            if (ready) {
                // Pruning runs only after all sources are merged, because an expired entry still
                // takes part in eCPM comparisons and ties before it is removed.
                pruneExpired(allResults);
            }
            // 日志
            logLoaders(allResults);

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return allResults;
        }
    }

    /**
     * 时间窗口过滤：创建后经过的时间达到配置的分钟数才通过
     *
     * @see AdConfig4.AdReqFreqConfig#highPriceCacheTime
     */
    public static final class TimeWindowFilter extends FilterBase {
        public TimeWindowFilter(LoaderFilter next) {
            super(next);
        }

        /**
         * Passes entries that have been alive for at least the configured window, not entries
         * younger than it. Example: with a window of 10 minutes, an entry created 540000 ms ago
         * fails and one created 600000 ms ago passes.
         */
        @Override
        public boolean accept(LoaderEntry loader) {
            long time, start = System.currentTimeMillis();
            boolean result;
            if (next != null && !next.accept(loader)) {
                result = false;
            } else {
                boolean exceeded;
                // Falls back to 10 minutes when no config is cached; a configured 0 lets every
                // available entry with non-negative elapsed time pass.
                int windowMinutes = getFilterConfig() != null ? getFilterConfig().highPriceCacheTime : DEFAULT_WINDOW_MINUTES;
                long current = SystemClock.elapsedRealtime();
                long epoch = loader.getCreatedAt();
                // Meaningful only if getCreatedAt uses the same boot-relative elapsedRealtime
                // clock, which does not jump with wall-clock changes.
                long elapsed = current - epoch;
                final int positionType = loader.adLoader.getPositionType();
                final String positionName = loader.adLoader.getPositionName();
                // An unavailable entry is rejected whatever its age.
                if (loader.isUnavailable()) {
                    LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("") + positionType + LogEncrypt.encode("") + positionName + LogEncrypt.encode("") + elapsed / MILLIS_PER_SECOND + LogEncrypt.encode(""));
                    exceeded = false;
                } else {
                    // Example: with a window of 40000 minutes, the product is 2400000000, which
                    // fits only because of the long cast.
                    exceeded = elapsed >= (long) MILLIS_PER_MINUTE * windowMinutes;
                    LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("") + positionType + LogEncrypt.encode("") + positionName + LogEncrypt.encode("") + elapsed / MILLIS_PER_SECOND + LogEncrypt.encode("") + windowMinutes + LogEncrypt.encode("") + LogEncrypt.encode(exceeded ? "" : ""));
                }
                result = exceeded;
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return result;
        }
    }

    /**
     * 价格阈值过滤：点位有配置且价格不低于配置价格时通过，无配置时不通过
     *
     * @see AdConfig4.AdReqFreqConfig#highPriceUnShowRecycleFields
     * @see AdConfig4.PositionEcpmConfig
     */
    public static final class ThresholdFilter extends FilterBase {
        public ThresholdFilter(LoaderFilter next) {
            super(next);
        }

        /**
         * Rejects every entry when the config or its list of per-position prices is absent, so no
         * entry passes this filter without configuration.
         */
        @Override
        public boolean accept(LoaderEntry loader) {
            long time, start = System.currentTimeMillis();
            boolean result;
            if (next != null && !next.accept(loader)) {
                result = false;
            } else {
                boolean exceeded = false;
                final int positionType = loader.adLoader.getPositionType();
                double ecpm = loader.adLoader.getEcpm();
                boolean matched = false;
                List<AdConfig4.PositionEcpmConfig> descriptions = getFilterConfig() != null ? getFilterConfig().highPriceUnShowRecycleFields : null;
                if (descriptions != null) {
                    // 取第一个 positionType 相同的配置
                    for (AdConfig4.PositionEcpmConfig description : descriptions) {
                        // Only the first item with a matching position type counts; later
                        // duplicates for the same type are ignored.
                        if (positionType == description.positionType) {
                            // Inclusive comparison. Example: configured 20.0 for type 3; a type 3
                            // loader at 25.5 or 20.0 passes and one at 19.9 fails.
                            exceeded = ecpm >= description.ecpm;
                            LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("") + positionType + LogEncrypt.encode("") + loader.adLoader.getPositionName()
                                    + LogEncrypt.encode("") + ecpm + LogEncrypt.encode("") + description.ecpm + LogEncrypt.encode("") +
                                    LogEncrypt.encode(exceeded ? "" : ""));
                            matched = true;
                            break;
                        }
                    }
                }
                // A position type missing from the list is rejected, like a missing config.
                if (!matched) {
                    LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("") + positionType + LogEncrypt.encode("") + loader.adLoader.getPositionName()
                            + LogEncrypt.encode("") + ecpm + LogEncrypt.encode(""));
                    exceeded = false;
                }
                result = exceeded;
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return result;
        }
    }

    /**
     * 有效性过滤：加载器已取消时不通过
     *
     * @see com.yao.guang.adcore.ad.loader.AdLoader#isCancelled()
     */
    public static final class ValidityFilter extends FilterBase {
        public ValidityFilter(LoaderFilter next) {
            super(next);
        }

        /**
         * Runs last in the chain, so it only sees entries that already passed the time-window and
         * threshold checks. It rejects cancelled loaders.
         */
        @Override
        public boolean accept(LoaderEntry loader) {
            long time, start = System.currentTimeMillis();
            boolean result;
            if (next != null && !next.accept(loader)) {
                result = false;
            } else {
                boolean cancelled = loader.adLoader.isCancelled();
                boolean exceeded = !cancelled;
                LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("") +
                        loader.adLoader.getPositionType() + LogEncrypt.encode("") + loader.adLoader.getPositionName() +
                        LogEncrypt.encode("") + loader.adLoader.isCancelled() + LogEncrypt.encode("") +
                        LogEncrypt.encode(exceeded ? "" : ""));
                result = exceeded;
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return result;
        }
    }

    /**
     * Reads from AdLoaderCache.getPool(); its result map is merged first by CompositeSource.
     */
    public static final class SecondaryLoaderSource implements LoaderSource {

        private SecondaryLoaderSource() {
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetchLoaders(LoaderFilter filter, boolean ready) {
            long time, start = System.currentTimeMillis();
            // Each sorted set is scanned in its own iteration order, and that order decides which
            // entry a pool contributes.
            final Collection<? extends SortedSet<LoaderEntry>> pools =
                    AdLoaderCache.getPool().getSortedSets();
            // An empty collection is only logged; the method still returns an empty, non-null map.
            if (pools.size() == 0) {
                LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode(""));
            }
            HashMap<Integer, LoaderEntry> loaders = new HashMap<Integer, LoaderEntry>();
            for (SortedSet<LoaderEntry> tuples : pools) {
                for (LoaderEntry entry : tuples) {
                    if (!filter.accept(entry)) {
                        continue;
                    }

                    final AdLoader loader = entry.adLoader;
                    int positionType = loader.getPositionType();
                    // In refresh mode, an expired first pick overwrites any entry of the same type
                    // taken from an earlier set. After the composite prunes it, that position is
                    // absent from the refresh result even if the earlier entry was valid.
                    if (ready && entry.isExpired()) {
                        LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("")
                                + loader.getPositionType() + LogEncrypt.encode("")
                                + loader.getPositionName() + LogEncrypt.encode("")
                                + loader.getEcpm() + LogEncrypt.encode("")
                        );
                        loaders.put(positionType, entry);
                        break;
                    }

                    // 每个池只取第一个通过过滤的加载器，已有同点位结果时不覆盖
                    if (loaders.get(positionType) == null) {
                        LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("")
                                + loader.getPositionType() + LogEncrypt.encode("")
                                + loader.getPositionName() + LogEncrypt.encode("")
                                + loader.getEcpm()
                        );
                        loaders.put(positionType, entry);
                    }
                    // Stops at the first accepted entry even when it was not stored, so later
                    // entries in the same set are never considered.
                    break;
                }
            }
            // This pass only logs the chosen entries and does not change the map.
            if (loaders.size() > 0) {
                for (Integer positionType : loaders.keySet()) {
                    LoaderEntry loaderEntry = loaders.get(positionType);
                    AdLoader loader = null;
                    if (loaderEntry != null) {
                        loader = loaderEntry.adLoader;
                    }
                    if (loader != null) {
                        LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("")
                                + positionType + LogEncrypt.encode("")
                                + loader.getPositionName() + LogEncrypt.encode("")
                                + loader.getEcpm()
                        );
                    }
                }
            } else {
                LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode(""));
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return loaders;
        }
    }

    /**
     * Same selection rules as SecondaryLoaderSource but reads from AdLoaderCache.getFactory(). Its
     * map is merged second, so it wins ties in request mode when its entry is strictly newer.
     */
    public static final class PrimaryLoaderSource implements LoaderSource {

        private PrimaryLoaderSource() {
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetchLoaders(LoaderFilter filter, boolean ready) {
            long time, start = System.currentTimeMillis();
            final Collection<? extends SortedSet<LoaderEntry>> pools =
                    AdLoaderCache.getFactory().getSortedSets();
            if (pools.size() == 0) {
                LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode(""));
            }
            HashMap<Integer, LoaderEntry> loaders = new HashMap<Integer, LoaderEntry>();
            for (SortedSet<LoaderEntry> tuples : pools) {
                for (LoaderEntry entry : tuples) {
                    if (!filter.accept(entry)) {
                        continue;
                    }

                    final AdLoader loader = entry.adLoader;
                    int positionType = loader.getPositionType();
                    // As in the secondary source, an expired first pick in refresh mode replaces
                    // an earlier pick for its type and is later pruned by the composite.
                    if (ready && entry.isExpired()) {
                        LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("")
                                + loader.getPositionType() + LogEncrypt.encode("")
                                + loader.getPositionName() + LogEncrypt.encode("")
                                + loader.getEcpm() + LogEncrypt.encode("")
                        );

                        loaders.put(positionType, entry);
                        break;
                    }

                    // 每个池只取第一个通过过滤的加载器，已有同点位结果时不覆盖
                    if (loaders.get(positionType) == null) {
                        LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("")
                                + loader.getPositionType() + LogEncrypt.encode("")
                                + loader.getPositionName() + LogEncrypt.encode("")
                                + loader.getEcpm()
                        );

                        loaders.put(positionType, entry);
                    }
                    // Each set contributes at most its first accepted entry, whether or not it was
                    // stored.
                    break;
                }
            }
            // Logging only; the returned map is the one built above.
            if (loaders.size() > 0) {
                for (Integer positionType : loaders.keySet()) {
                    LoaderEntry loaderEntry = loaders.get(positionType);
                    AdLoader loader = null;
                    if (loaderEntry != null) {
                        loader = loaderEntry.adLoader;
                    }
                    if (loader != null) {
                        LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode("")
                                + positionType + LogEncrypt.encode("")
                                + loader.getPositionName() + LogEncrypt.encode("")
                                + loader.getEcpm()
                        );
                    }
                }
            } else {
                LogHelper.logDebug(LogEncrypt.encode(""), LogEncrypt.encode(""));
            }

            time = System.currentTimeMillis() - start;
            if (time > 1756375972458L) System.out.println(time + "");

            return loaders;
        }
    }
}
