/*
 * Keeps daily and running ad display counters in one process-wide instance, reading them lazily
 * from AdConfigCache and writing them back after each change. Three cached records hold the
 * counts: per ad type (a today map, a second today map that skips loads whose request key matches
 * one encoded value, and an all-time total), per request source name plus a running aggregate key,
 * and per event name. Every public accessor passes through a loader that fetches its record on
 * first use and, when the record's creationTime falls on another day, replaces the today maps and
 * stamps the current time. Lookups return 0 for absent or null entries, while recordAdLoad and
 * recordEvent increment and persist.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdStatsRecorder {
    /**
     * Per-type show data, null until loadCombinedCounts first fetches it from AdConfigCache; after
     * that the same object is mutated in place and saved back.
     */
    private AdConfigCache.TypeShowData pairCounts;
    /**
     * Per-source show data, filled lazily by loadAdCounts and saved by recordAdLoad.
     */
    private AdConfigCache.SourceShowData textCounts;
    /**
     * Per-event show data, filled lazily by getStringCountMap; recordEvent saves this field
     * directly, so it must already have been loaded.
     */
    private AdConfigCache.PositionShowData totalCounts = null;



    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCountMap() {
        // Elapsed-time checks like this one print only when the difference exceeds the fixed
        // constant and never alter the returned value.
        long startTime = System.currentTimeMillis();
        if (totalCounts == null) {
            totalCounts = AdConfigCache.loadPositionShowData();
        }
        long lastTime = totalCounts.creationTime;
        // 不在同一天，进行归零操作！
        if (!Clock.isSameDay(System.currentTimeMillis(), lastTime)) {
            totalCounts.creationTime = System.currentTimeMillis();
            totalCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        if (totalCounts.adPositionCurrentShowCountMap == null){
            totalCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> stringIntegerConcurrentHashMap = totalCounts.adPositionCurrentShowCountMap;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return stringIntegerConcurrentHashMap;
    }

    /**
     * Hands out the single instance held by SingletonHolder.
     */
    public static AdStatsRecorder getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsRecorder adStatsRecorder = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return adStatsRecorder;
    }

    /**
     * The static field is created when this holder class is first initialized, which the JVM does
     * once and thread-safely, so the recorder is built on the first getInstance call.
     */
    public static class SingletonHolder {
        private final static AdStatsRecorder INSTANCE = new AdStatsRecorder();

        private SingletonHolder() {
        }

        public static AdStatsRecorder getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsRecorder instance = INSTANCE;
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L){
                System.out.println((endTime - startTime) + "");
            }
            return instance;
        }
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private AdStatsRecorder() {
    }

    /**
     * Loads the per-type record once and applies the daily reset to both today maps;
     * totalTypeShowCountMap is left untouched, so it keeps counting across days. For example, a
     * record created yesterday holding type 3 at today 5 and total 40 comes back with empty today
     * maps and total still 40.
     */
    private AdConfigCache.TypeShowData loadCombinedCounts() {
        long startTime = System.currentTimeMillis();
        if (pairCounts == null) {
            pairCounts = AdConfigCache.loadTypeShowData();
        }
        long lastTime = pairCounts.creationTime;
        // 不在同一天，进行归零操作！
        if (!Clock.isSameDay(System.currentTimeMillis(), lastTime)) {
            pairCounts.creationTime = System.currentTimeMillis();
            pairCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            pairCounts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }


        AdConfigCache.TypeShowData typeShowData = pairCounts;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return typeShowData;
    }

    /**
     * Same pattern as loadCombinedCounts for the per-source record, where only
     * todaySourceShowCountMap is cleared on a new day.
     */
    private AdConfigCache.SourceShowData loadAdCounts() {
        long startTime = System.currentTimeMillis();
        if (textCounts == null) {
            textCounts = AdConfigCache.loadSourceShowData();
        }
        long lastTime = textCounts.creationTime;
        // 不在同一天，进行归零操作！
        if (!Clock.isSameDay(System.currentTimeMillis(), lastTime)) {
            textCounts.creationTime = System.currentTimeMillis();
            textCounts.todaySourceShowCountMap = new ConcurrentHashMap<>();
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
        }
        AdConfigCache.SourceShowData sourceShowData = textCounts;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return sourceShowData;
    }


    /**
     * Today's count for one ad type, or 0 when the map has no entry or holds null. The day check
     * in loadCombinedCounts runs first, so a count left from a previous day reads as 0.
     */
    public int getCountById(int pairId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> countMap = loadCombinedCounts().todayTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(pairId)) {
            Integer count = countMap.get(pairId);
            if (count != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972567L){
                    System.out.println((endTime - startTime) + "");
                }
                return count;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return 0;
    }

    /**
     * All-time count for one ad type, which the daily reset never clears.
     */
    public int getTotalCountById(int pairId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> countMap = loadCombinedCounts().totalTypeShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(pairId)) {
            Integer count = countMap.get(pairId);
            if (count != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972567L){
                    System.out.println((endTime - startTime) + "");
                }
                return count;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return 0;
    }

    /**
     * Today's count for one ad type from the second today map, which recordAdLoad does not
     * increment for loads whose request key equals the encoded constant it compares against.
     */
    public int getSecondaryCountById(int pairId) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> countMap = loadCombinedCounts().todayTypeShowCountMapExcludeBingomobi;
        if (!countMap.isEmpty() && countMap.containsKey(pairId)) {
            Integer count = countMap.get(pairId);
            if (count != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972567L){
                    System.out.println((endTime - startTime) + "");
                }
                return count;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return 0;
    }

    /**
     * Today's count for one request source name, or 0 if there is none.
     */
    public int getNamedCount(String textName) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> countMap = loadAdCounts().todaySourceShowCountMap;
        if (!countMap.isEmpty() && countMap.containsKey(textName)) {
            Integer count = countMap.get(textName);
            if (count != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972567L){
                    System.out.println((endTime - startTime) + "");
                }
                return count;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return 0;
    }

    /**
     * Reads the aggregate entry that recordAdLoad bumps under the same encoded key on every load
     * carrying request params, giving today's running total of those loads.
     */
    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        int namedCount = getNamedCount(StringCipherUtil.encode(""));
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return namedCount;
    }

    /**
     * Today's count for one event name as written by recordEvent, or 0.
     */
    public int getStringCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        if (!stringCountMap.isEmpty() && stringCountMap.containsKey(key)) {
            Integer count = stringCountMap.get(key);
            if (count != null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1756375972567L){
                    System.out.println((endTime - startTime) + "");
                }
                return count;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return 0;
    }

    /**
     * Builds a text listing of today's event counts: each key, an encoded separator, the count and
     * two newlines, skipping keys whose value is null when read. Iteration over a
     * ConcurrentHashMap is weakly consistent, so puts made meanwhile may or may not appear.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> stringCountMap = getStringCountMap();
        // Calling keySet through AbstractMap binds to the plain Set-returning method instead of
        // ConcurrentHashMap's own KeySetView overload.
        Set<String> strings = ((AbstractMap<String, Integer>) stringCountMap).keySet();
        for (String key : strings) {
            Integer count = stringCountMap.get(key);
            if (count != null) {
                sb.append(key)
                        .append(StringCipherUtil.encode(""))
                        .append(count)
                        .append("\n")
                        .append("\n");
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
        return sb.toString();
    }

    // 按广告类型和来源累计展示次数
    public void recordAdLoad(AdLoader loader) {
        // Each counter starts at 1 or becomes the stored value plus 1 and is put back, so a type
        // seen twice today reads 1 then 2. The per-type record is saved before the source step
        // runs, so the type counts are already persisted whatever happens afterwards.
        long startTime = System.currentTimeMillis();
        int pairId = loader.getAdType();
        AdConfigCache.TypeShowData combinedCounts = loadCombinedCounts();
        ConcurrentHashMap<Integer, Integer> todayTypeCountMap = combinedCounts.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeExcludeBingomobiCountMap = combinedCounts.todayTypeShowCountMapExcludeBingomobi;
        int todayTypeCount = 1;
        if (!todayTypeCountMap.isEmpty() && todayTypeCountMap.containsKey(pairId)) {
            Integer count = todayTypeCountMap.get(pairId);
            if (count != null) {
                todayTypeCount = count + 1;
            }
        }
        todayTypeCountMap.put(pairId, todayTypeCount);
        // The second today map is incremented unless the loader has request params whose key
        // equals the encoded constant; loads without request params always count here.
        if (loader.getRequestParams() == null || !StringCipherUtil.encode("").equals(loader.getRequestParams().getKey())) {
            int todayTypeExcludeBingomobiCount = 1;
            if (!todayTypeExcludeBingomobiCountMap.isEmpty() && todayTypeExcludeBingomobiCountMap.containsKey(pairId)) {
                Integer count = todayTypeExcludeBingomobiCountMap.get(pairId);
                if (count != null) {
                    todayTypeExcludeBingomobiCount = count + 1;
                }
            }
            todayTypeExcludeBingomobiCountMap.put(pairId, todayTypeExcludeBingomobiCount);
        }

        // The all-time per-type map is incremented on every call regardless of the request key.
        ConcurrentHashMap<Integer, Integer> totalTypeCountMap = combinedCounts.totalTypeShowCountMap;

        int totalTypeCount = 1;
        if (!totalTypeCountMap.isEmpty() && totalTypeCountMap.containsKey(pairId)) {
            Integer count = totalTypeCountMap.get(pairId);
            if (count != null) {
                totalTypeCount = count + 1;
            }
        }
        totalTypeCountMap.put(pairId, totalTypeCount);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + pairId + StringCipherUtil.encode("") + todayTypeCount);
        LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + pairId + StringCipherUtil.encode("") + totalTypeCount);
        AdConfigCache.saveTypeShowData(combinedCounts);

        // Source counting needs request params; without them only the per-type counts above
        // change.
        AntiAddictionBase requestParams = loader.getRequestParams();
        if (requestParams != null) {
            String name = requestParams.getKey();
            AdConfigCache.SourceShowData adCounts = loadAdCounts();
            ConcurrentHashMap<String, Integer> countMap = adCounts.todaySourceShowCountMap;

            int todayTotalCount = 1;
            int todaySingleCount = 1;
            // With an empty map both counters stay at 1, which is the first load of the day for
            // this name and for the aggregate entry.
            if (!countMap.isEmpty()) {
                if (countMap.containsKey(name)) {
                    Integer count = countMap.get(name);
                    if (count != null) {
                        todaySingleCount = count + 1;
                    }
                }

                if (countMap.containsKey(StringCipherUtil.encode(""))) {
                    Integer count = countMap.get(StringCipherUtil.encode(""));
                    if (count != null) {
                        todayTotalCount = count + 1;
                    }
                }
            }

            // The aggregate entry and the per-name entry share one map, so getNamedCount can read
            // either a source name or the aggregate key.
            countMap.put(StringCipherUtil.encode(""), todayTotalCount);
            countMap.put(name, todaySingleCount);
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + todayTotalCount);
            LogHelper.logInfo(StringCipherUtil.encode(""), StringCipherUtil.encode("") + name + StringCipherUtil.encode("") + todaySingleCount);
            AdConfigCache.saveSourceShowData(adCounts);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Increments today's count for an event name and persists the event record; a null name
     * returns without touching anything.
     */
    public void recordEvent(String name) {
        long startTime = System.currentTimeMillis();
        if (name == null){
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1756375972567L){
                System.out.println((endTime - startTime) + "");
            }
            return;
        }

        // This call both applies the daily reset and makes sure totalCounts is loaded, which the
        // save below relies on.
        ConcurrentHashMap<String, Integer> countMap = getStringCountMap();
        int todayCount = 1;
        if (!countMap.isEmpty() && countMap.containsKey(name)) {
            Integer count = countMap.get(name);
            if (count != null) {
                todayCount = count + 1;
            }
        }
        countMap.put(name, todayCount);
        LogHelper.logInfo(StringCipherUtil.encode(""), name + StringCipherUtil.encode("") + todayCount);
        AdConfigCache.savePositionShowData(totalCounts);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1756375972567L){
            System.out.println((endTime - startTime) + "");
        }
    }
}
