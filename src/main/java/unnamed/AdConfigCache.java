/*
 * Caches ad position configuration beans and ad show statistics, keeping hot copies in memory and
 * persisting JSON copies to MMKV stores through fastjson. Each read checks memory first (an LRU of
 * 20 position configs, a plain fallback map, or a volatile single-object field). If that misses,
 * it decodes the string from MMKV, parses it and usually repopulates memory. Parse failures are
 * mostly sent to ReportHelper with the raw string so bad stored data can be seen. Many writes
 * serialize on a background thread, so a read right after a save is often served by memory rather
 * than disk. Show-count record bookkeeping is handed off to ShowCountStorage.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存管理
 */
public class AdConfigCache {
    /**
     * Store names and keys are computed once at class load by StringCipherUtil.encode.
     * encodedAdStore names the MMKV store holding per-position config JSON keyed directly by
     * position id. encodedMmkvName names the store holding statistics and show counts under the
     * keys below.
     */
    private static final String encodedAdStore = StringCipherUtil.encode("");
    private static final String encodedMmkvName = StringCipherUtil.encode("");
    private static final String encodedShowStatisticsKey = StringCipherUtil.encode("");
    private static final String encodedLastUpdateKey = StringCipherUtil.encode("");
    /**
     * Used as both the MMKV store name and the key inside that store, in loadSourceMap and
     * saveSourceMap alike.
     */
    private static final String sourceMapKey = StringCipherUtil.encode("");
    private static final String encodedSourceConfigKey = StringCipherUtil.encode("");
    private static final String encodedHighEcpmConfigKey = StringCipherUtil.encode("");
    private static final String encodedPositionShowDataKey = StringCipherUtil.encode("");
    private static final String encodedTypeShowDataKey = StringCipherUtil.encode("");
    private static final String encodedSourceShowDataKey = StringCipherUtil.encode("");
    public static final String encodedDefaultPositionKey = StringCipherUtil.encode("");

    public static class TypeShowData {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * Show counts keyed by position id string, with creationTime set to the current millis when
     * loadPositionShowData has to build a fresh instance.
     */
    public static class PositionShowData {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * The JSON name todaySourcesShowCountMap differs from the Java field name; the annotation
     * binds them, so changing either string would stop stored counts from loading.
     */
    public static class SourceShowData {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCountMap;
    }

    /**
     * Position ids marked by addIgnoredPosition; held only in memory, so the set starts empty in
     * each process.
     */
    private static final Set<String> ignoredPositionIds = new HashSet<>();
    /**
     * Last-resort configs filled by putPositionConfigMemory and read only by
     * getPositionConfigWithFallback after both the LRU and MMKV miss; never written to disk.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemory = new HashMap<>();
    /**
     * Set by saveShowStatistics and loadShowStatisticsCached; volatile so a reference replaced on
     * one thread is seen by readers on others.
     */
    private static volatile AdConfig4 cachedShowStatistics = null;
    /**
     * Set by saveHighEcpmConfig as soon as the write is scheduled, so loadHighEcpmConfig returns
     * the new bean before the disk write has finished.
     */
    private static volatile HighEcpmPositionConfigBean cachedHighEcpmConfig = null;
    /**
     * Holds at most 20 position ids; putting a 21st distinct id evicts the least recently used
     * one, which getPositionConfig can later reload from MMKV.
     */
    private static volatile LruCache<String, PositionConfigBean> positionConfigLruCache = new LruCache<>(20);
    /**
     * Filled lazily by reportSessionId and returned by getSessionId; stays null until logSessionId
     * has run at least once.
     */
    private static String versionName;

    /**
     * Adding an id that is already present changes nothing, since the backing collection is a set.
     */
    public static void addIgnoredPosition(String positionId) {
        long timeInterval = System.currentTimeMillis();
        ignoredPositionIds.add(positionId);
        long timeElapsed = System.currentTimeMillis() - timeInterval;
        if (timeElapsed > 1756375972583L) {
            System.out.println(timeElapsed + "");
        }
    }

    /**
     * Hands the item to ShowCountStorage.addPositionItem, whereas saveShowRecordItem calls
     * savePositionItem instead.
     */
    public static void addShowRecordItem(Catalog.Group2 item) {
        long timeInterval = System.currentTimeMillis();
        ShowCountStorage.addPositionItem(item);
        long timeElapsed = System.currentTimeMillis() - timeInterval;
        if (timeElapsed > 1756375972583L) {
            System.out.println(timeElapsed + "");
        }
    }

    /**
     * Puts the bean into the LRU synchronously so getPositionConfig sees it at once, then writes
     * JSON to MMKV later on TaskExecutor. androidx LruCache.put throws NullPointerException for a
     * null id or bean, before any task is scheduled.
     */
    public static void cachePositionConfig(final String positionId, final PositionConfigBean bean) {
        long timeInterval = System.currentTimeMillis();
        positionConfigLruCache.put(positionId, bean);
        // The task captures the bean itself, so JSON.toJSONString serializes whatever state the
        // bean has when the task runs, including changes made after this method returned.
        TaskExecutor.execute(() -> {
            long timeInterval1 = System.currentTimeMillis();
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedAdStore);
                String strBezierPoint = JSON.toJSONString(bean);
                // Logs the serialized JSON at debug level before it is stored under the position
                // id.
                LogHelper.logDebugLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + strBezierPoint, 2);
                mmkVarMmkv.encode(positionId, strBezierPoint);
            } catch (Exception e) {
            }
            long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval1;
            if (jCurrentTimeMillis > 1756375972583L) {
                System.out.println(jCurrentTimeMillis + "");
            }
        });
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Looks in the LRU first, then decodes and parses the JSON stored under the position id. A
     * missing key returns null with no report. A parse failure reports the position id and raw
     * string and returns null without touching the cache.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long timeInterval = System.currentTimeMillis();
        PositionConfigBean bean = positionConfigLruCache.get(positionId);
        if (bean == null) {
            String strDecodeString = null;
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedAdStore);
                strDecodeString = mmkVarMmkv.decodeString(positionId, null);
                if (strDecodeString != null) {
                    bean = JSON.parseObject(strDecodeString, PositionConfigBean.class);
                }
            } catch (Exception e) {
                ErrorReport reportData = new ErrorReport();
                reportData.positionId = positionId;
                reportData.rawData = strDecodeString;
                reportData.tag = StringCipherUtil.encode("");
                ReportHelper.reportPayload(reportData);
                long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
                if (jCurrentTimeMillis > 1756375972583L) {
                    System.out.println(jCurrentTimeMillis + "");
                }
                return null;
            }
        }
        // Runs for LRU hits as well as disk loads, so even a bean just put by cachePositionConfig
        // is flagged as from cache. The cached instance is mutated in place and shared with every
        // caller. Re-putting it refreshes its LRU recency, or inserts it after a disk load.
        if (bean != null) {
            bean.setConfigFromCache(true);
            bean.setAdPosId(positionId);
            positionConfigLruCache.put(positionId, bean);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis2 > 1756375972583L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return bean;
    }

    /**
     * Tries getPositionConfig first and only then the in-memory map. Beans from that map are
     * returned without the from-cache flag or position id being set, and null comes back when both
     * miss.
     */
    public static PositionConfigBean getPositionConfigWithFallback(String positionId) {
        long timeInterval = System.currentTimeMillis();
        PositionConfigBean bean = getPositionConfig(positionId);
        if (bean != null) {
            long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
            if (jCurrentTimeMillis > 1756375972583L) {
                System.out.println(jCurrentTimeMillis + "");
            }
            return bean;
        }
        PositionConfigBean bean2 = positionConfigMemory.get(positionId);
        if (bean2 != null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - timeInterval;
            if (jCurrentTimeMillis2 > 1756375972583L) {
                System.out.println(jCurrentTimeMillis2 + "");
            }
            return bean2;
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis3 > 1756375972583L) {
            System.out.println(jCurrentTimeMillis3 + "");
        }
        return bean2;
    }

    /**
     * Returns the strategy id only when a config exists and its limitStg is empty. For example
     * limitStg "" yields getStgId(), while limitStg "x" or no config yields null. The lookup goes
     * through getPositionConfig, so it also sets the from-cache flag and refreshes the LRU.
     */
    public static String getStgIdForPosition(String positionId) {
        long timeInterval = System.currentTimeMillis();
        PositionConfigBean bean = getPositionConfig(positionId);
        if (bean == null || !TextUtils.isEmpty(bean.getLimitStg())) {
            long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
            if (jCurrentTimeMillis > 1756375972583L) {
                System.out.println(jCurrentTimeMillis + "");
            }
            return null;
        }
        String strStgId = bean.getStgId();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis2 > 1756375972583L) {
            System.out.println(jCurrentTimeMillis2 + "");
        }
        return strStgId;
    }

    /**
     * Pure lookup in the in-memory set; ids not added in this process report false.
     */
    public static boolean isIgnoredPosition(String positionId) {
        long timeInterval = System.currentTimeMillis();
        boolean zContains = ignoredPositionIds.contains(positionId);
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return zContains;
    }

    /**
     * Readiness is decided entirely by ShowCountStorage.isReady.
     */
    public static boolean isStatisticsReady() {
        long timeInterval = System.currentTimeMillis();
        boolean zIsReady = ShowCountStorage.isReady();
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return zIsReady;
    }

    /**
     * Unlike loadShowStatisticsCached, a disk read here never fills cachedShowStatistics, so every
     * call while it is empty decodes and parses again. Failures are only printed and logged when
     * LogHelper is enabled, and null is returned.
     */
    public static AdConfig4 loadShowStatistics() {
        long timeInterval = System.currentTimeMillis();
        AdConfig4 config = null;
        if (cachedShowStatistics != null) {
            config = cachedShowStatistics;
        } else {
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                String strDecodeString = mmkVarMmkv.decodeString(encodedShowStatisticsKey, null);
                config = JSON.parseObject(strDecodeString, AdConfig4.class);
            } catch (Exception e) {
                if (LogHelper.isEnabled()) {
                    e.printStackTrace();
                    LogHelper.logWarn(StringCipherUtil.encode(""), StringCipherUtil.encode("") + e.getMessage());
                }
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return config;
    }

    /**
     * Stores the parsed result into cachedShowStatistics even when it is null, in which case the
     * next call reads disk again. A parse failure reports the raw string and leaves the field
     * unchanged.
     */
    public static AdConfig4 loadShowStatisticsCached() {
        AdConfig4 config;
        long timeInterval = System.currentTimeMillis();
        if (cachedShowStatistics != null) {
            config = cachedShowStatistics;
        } else {
            config = null;
            String strDecodeString = null;
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                strDecodeString = mmkVarMmkv.decodeString(encodedShowStatisticsKey, null);
                config = JSON.parseObject(strDecodeString, AdConfig4.class);
                cachedShowStatistics = config;
            } catch (Exception e) {
                ErrorReport data = new ErrorReport();
                data.rawData = strDecodeString;
                data.tag = StringCipherUtil.encode("");
                ReportHelper.reportPayload(data);
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return config;
    }

    /**
     * Writes only to MMKV and leaves the LRU alone, so getPositionConfig may keep returning an
     * older cached bean for this id until it is evicted or replaced via cachePositionConfig.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean bean, Runnable onComplete) {
        long timeInterval = System.currentTimeMillis();
        MainThreadPoster.postBackground(() -> {
            long timeInterval1 = System.currentTimeMillis();
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedAdStore);
                String strToJSONString = JSON.toJSONString(bean);
                mmkVarMmkv.encode(positionId, strToJSONString);
            } catch (Exception e) {
            } finally {
                // Posting from finally means onComplete runs on the main thread whether
                // serialization and the write succeeded or threw.
                MainThreadPoster.postToMain(onComplete);
                long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval1;
                if (jCurrentTimeMillis > 1756375972583L) {
                    System.out.println(jCurrentTimeMillis + "");
                }
            }
        });
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Replaces any bean already held for the same id; the map is never cleared by this class.
     */
    public static void putPositionConfigMemory(String positionId, PositionConfigBean bean) {
        long timeInterval = System.currentTimeMillis();
        positionConfigMemory.put(positionId, bean);
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * The anonymous TypeReference subclass keeps the generic HashMap<String, String> type at
     * runtime so fastjson builds the right map. A failure reports the raw string and returns null.
     */
    public static Map<String, String> loadSourceMap() {
        long timeInterval = System.currentTimeMillis();
        HashMap<String, String> map2 = null;
        String strDecodeString = null;
        try {
            String str = sourceMapKey;
            strDecodeString = MmkvHelper.getMmkv(str).decodeString(str, null);
            map2 = JSON.parseObject(strDecodeString, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorReport reportData = new ErrorReport();
            reportData.rawData = strDecodeString;
            reportData.tag = StringCipherUtil.encode("");
            ReportHelper.reportPayload(reportData);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return map2;
    }

    /**
     * Never returns null. An empty or absent string skips parsing, and both a missing object and a
     * missing map are replaced with empty ones, so callers can update counts without null checks.
     */
    @NonNull
    public static PositionShowData loadPositionShowData() {
        long timeInterval = System.currentTimeMillis();
        PositionShowData positionShowData = null;
        String strDecodeString = null;
        try {
            MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
            strDecodeString = mmkVarMmkv.decodeString(encodedPositionShowDataKey);
            // TextUtils.isEmpty covers both null and "", so neither reaches the parser.
            if (!TextUtils.isEmpty(strDecodeString)) {
                positionShowData = JSON.parseObject(strDecodeString, PositionShowData.class);
            }
        } catch (Exception e) {
            ErrorReport data = new ErrorReport();
            data.rawData = strDecodeString;
            data.tag = StringCipherUtil.encode("");
            ReportHelper.reportPayload(data);
        }
        if (positionShowData == null) {
            positionShowData = new PositionShowData();
            positionShowData.creationTime = System.currentTimeMillis();
            positionShowData.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // Repairs an object whose stored JSON lacked the map field, which parseObject leaves null.
        if (positionShowData.adPositionCurrentShowCountMap == null) {
            positionShowData.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return positionShowData;
    }

    /**
     * Same non-null guarantee as loadPositionShowData, but the decoded string goes to the parser
     * without an emptiness check.
     */
    public static SourceShowData loadSourceShowData() {
        long timeInterval = System.currentTimeMillis();
        SourceShowData sourceShowData = null;
        String strDecodeString = null;
        try {
            MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
            strDecodeString = mmkVarMmkv.decodeString(encodedSourceShowDataKey);
            sourceShowData = JSON.parseObject(strDecodeString, SourceShowData.class);
        } catch (Exception e) {
            ErrorReport data = new ErrorReport();
            data.rawData = strDecodeString;
            data.tag = StringCipherUtil.encode("");
            ReportHelper.reportPayload(data);
        }
        if (sourceShowData == null) {
            sourceShowData = new SourceShowData();
            sourceShowData.creationTime = System.currentTimeMillis();
            sourceShowData.todaySourceShowCountMap = new ConcurrentHashMap<>();
        }
        if (sourceShowData.todaySourceShowCountMap == null) {
            sourceShowData.todaySourceShowCountMap = new ConcurrentHashMap<>();
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return sourceShowData;
    }

    /**
     * Each of the three maps is repaired on its own, because stored JSON may lack any one of them
     * while still yielding an object.
     */
    public static TypeShowData loadTypeShowData() {
        long timeInterval = System.currentTimeMillis();
        TypeShowData typeShowData = null;
        String strDecodeString = null;
        try {
            MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
            strDecodeString = mmkVarMmkv.decodeString(encodedTypeShowDataKey);
            typeShowData = JSON.parseObject(strDecodeString, TypeShowData.class);
        } catch (Exception e) {
            ErrorReport data = new ErrorReport();
            data.rawData = strDecodeString;
            data.tag = StringCipherUtil.encode("");
            ReportHelper.reportPayload(data);
        }
        if (typeShowData == null) {
            typeShowData = new TypeShowData();
            typeShowData.creationTime = System.currentTimeMillis();
            typeShowData.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeShowData.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowData.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowData.todayTypeShowCountMap == null) {
            typeShowData.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowData.totalTypeShowCountMap == null) {
            typeShowData.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (typeShowData.todayTypeShowCountMapExcludeBingomobi == null) {
            typeShowData.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return typeShowData;
    }

    /**
     * Returns the millis written by saveShowStatistics, or MMKV's default 0 when nothing has been
     * saved yet.
     */
    public static long getLastUpdateTime() {
        long timeInterval = System.currentTimeMillis();
        long jDecodeLong = MmkvHelper.getMmkv(encodedMmkvName).decodeLong(encodedLastUpdateKey);
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return jDecodeLong;
    }

    /**
     * Serializes later on TaskExecutor, so updates to the ConcurrentHashMap made before the task
     * runs are included, and iteration stays consistent while other threads update it.
     */
    public static void savePositionShowData(PositionShowData data) {
        long timeInterval = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long timeInterval1 = System.currentTimeMillis();
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                String strToJSONString = JSON.toJSONString(data);
                mmkVarMmkv.encode(encodedPositionShowDataKey, strToJSONString);
            } catch (Exception e) {
            }
            long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval1;
            if (jCurrentTimeMillis > 1756375972583L) {
                System.out.println(jCurrentTimeMillis + "");
            }
        });
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Runs on the calling thread, unlike the show-data savers. Errors are swallowed, which leaves
     * the previous stored map in place.
     */
    public static void saveSourceMap(Map<String, String> map2) {
        long timeInterval = System.currentTimeMillis();
        try {
            String str = sourceMapKey;
            MmkvHelper.getMmkv(str).encode(str, JSON.toJSONString(map2));
        } catch (Exception e) {
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Whole-catalog saving is handled entirely by ShowCountStorage.saveCatalog.
     */
    public static void saveShowRecord(Catalog data) {
        long timeInterval = System.currentTimeMillis();
        ShowCountStorage.saveCatalog(data);
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Writes one group entry through ShowCountStorage.savePositionItem.
     */
    public static void saveShowRecordItem(Catalog.Group2 item) {
        long timeInterval = System.currentTimeMillis();
        ShowCountStorage.savePositionItem(item);
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Skips saving entirely when data is null or has no positionAdTypeConfigs. For example, an
     * empty list leaves the stored copy, the memory cache and the last-update time unchanged.
     */
    public static void saveShowStatistics(AdConfig4 data) {
        long timeInterval = System.currentTimeMillis();
        if (data != null && data.positionAdTypeConfigs != null && !data.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                String strToJSONString = JSON.toJSONString(data);
                // Updated after serialization succeeds but before the writes, so if toJSONString
                // throws the memory cache keeps its old value. The timestamp is written only after
                // the data itself.
                cachedShowStatistics = data;
                mmkVarMmkv.encode(encodedShowStatisticsKey, strToJSONString);
                mmkVarMmkv.encode(encodedLastUpdateKey, System.currentTimeMillis());
            } catch (Exception e) {
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Serialization and the write happen later on TaskExecutor; the caller's object is read at
     * that time, and failures are swallowed.
     */
    public static void saveSourceShowData(SourceShowData data) {
        long timeInterval = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long timeInterval1 = System.currentTimeMillis();
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                String strToJSONString = JSON.toJSONString(data);
                mmkVarMmkv.encode(encodedSourceShowDataKey, strToJSONString);
            } catch (Exception e) {
            }
            long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval1;
            if (jCurrentTimeMillis > 1756375972583L) {
                System.out.println(jCurrentTimeMillis + "");
            }
        });
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Same asynchronous pattern as saveSourceShowData, covering all three type maps in one JSON
     * string.
     */
    public static void saveTypeShowData(TypeShowData data) {
        long timeInterval = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            long timeInterval1 = System.currentTimeMillis();
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                String strToJSONString = JSON.toJSONString(data);
                mmkVarMmkv.encode(encodedTypeShowDataKey, strToJSONString);
            } catch (Exception e) {
            }
            long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval1;
            if (jCurrentTimeMillis > 1756375972583L) {
                System.out.println(jCurrentTimeMillis + "");
            }
        });
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Returns the cached version name, or null before logSessionId has filled it.
     */
    public static String getSessionId() {
        long timeInterval = System.currentTimeMillis();
        String str = versionName;
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return str;
    }

    /**
     * Loading the show-record catalog is handled entirely by ShowCountStorage.loadCatalog.
     */
    public static Catalog getShowRecordStore() {
        long timeInterval = System.currentTimeMillis();
        Catalog catalog = ShowCountStorage.loadCatalog();
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return catalog;
    }

    /**
     * Parses the JSON array written by saveEncodedSourceId and indexes it by upper-cased platform.
     * Entries with no platform are dropped, and duplicates after upper-casing keep the later
     * entry, so "abc" then "ABC" leave only the second. Any failure yields an empty map, never
     * null.
     */
    public static Map<String, AdSourceIDConfig> loadSourceConfigs() {
        long timeInterval = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            List<AdSourceIDConfig> list = JSON.parseArray(MmkvHelper.getMmkv(encodedMmkvName).decodeString(encodedSourceConfigKey), AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    String platform = config.platform;
                    if (platform != null) {
                        map.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return map;
    }

    /**
     * Decrypts the payload with JsonDecryptor before storing it under the key that
     * loadSourceConfigs parses. Null or empty input is ignored, and a failed decrypt keeps the
     * previous stored value.
     */
    public static void saveEncodedSourceId(String encodedIds) {
        long timeInterval = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encodedIds)) {
            try {
                MmkvHelper.getMmkv(encodedMmkvName).encode(encodedSourceConfigKey, JsonDecryptor.decrypt(encodedIds));
            } catch (Exception e) {
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Same memory-then-disk pattern as loadShowStatisticsCached; a parsed null is cached as null,
     * so the next call reads disk again. A failure reports the raw string and returns null.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        HighEcpmPositionConfigBean bean;
        long timeInterval = System.currentTimeMillis();
        if (cachedHighEcpmConfig != null) {
            bean = cachedHighEcpmConfig;
        } else {
            String strDecodeString = null;
            try {
                MMKV mmkVarMmkv = MmkvHelper.getMmkv(encodedMmkvName);
                strDecodeString = mmkVarMmkv.decodeString(encodedHighEcpmConfigKey, null);
                bean = JSON.parseObject(strDecodeString, HighEcpmPositionConfigBean.class);
                cachedHighEcpmConfig = bean;
            } catch (Exception e) {
                ErrorReport data = new ErrorReport();
                data.rawData = strDecodeString;
                data.tag = StringCipherUtil.encode("");
                ReportHelper.reportPayload(data);
                bean = null;
            }
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
        return bean;
    }

    /**
     * Serializes on TaskExecutor, then posts the MMKV write to the main thread, while the memory
     * field is set straight after scheduling. The try only covers scheduling, not errors thrown
     * inside either task. Passing null clears the field, so the next load reads disk, which may
     * still hold the old bean until the posted write runs.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean data) {
        long timeInterval = System.currentTimeMillis();
        try {
            TaskExecutor.execute(() -> {
                long timeInterval1 = System.currentTimeMillis();
                String strToJSONString = JSON.toJSONString(data);
                MainThreadPoster.postToMain(() -> {
                    long timeInterval2 = System.currentTimeMillis();
                    MmkvHelper.getMmkv(encodedMmkvName).encode(encodedHighEcpmConfigKey, strToJSONString);
                    long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval2;
                    if (jCurrentTimeMillis > 1756375972583L) {
                        System.out.println(jCurrentTimeMillis + "");
                    }
                });
                long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval1;
                if (jCurrentTimeMillis > 1756375972583L) {
                    System.out.println(jCurrentTimeMillis + "");
                }
            });
            cachedHighEcpmConfig = data;
        } catch (Exception e) {
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Fetches the version name from ReportHelper only while versionName is empty; later calls only
     * log a message.
     */
    private static void reportSessionId() {
        long timeInterval = System.currentTimeMillis();
        if (TextUtils.isEmpty(versionName)) {
            versionName = ReportHelper.getVersionName();
            LogHelper.logInfoLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode("") + versionName, 2);
        } else {
            LogHelper.logInfoLeveled(StringCipherUtil.encode(""), StringCipherUtil.encode(""), 2);
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }

    /**
     * Public entry that triggers the one-time lookup of the value later returned by getSessionId.
     */
    public static void logSessionId() {
        long timeInterval = System.currentTimeMillis();
        reportSessionId();
        long jCurrentTimeMillis = System.currentTimeMillis() - timeInterval;
        if (jCurrentTimeMillis > 1756375972583L) {
            System.out.println(jCurrentTimeMillis + "");
        }
    }
}
