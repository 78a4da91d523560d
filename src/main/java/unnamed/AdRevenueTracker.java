/*
 * Keeps a running daily total of ad eCPM values and a figure derived from it, and saves both in
 * MMKV so they survive restarts. One shared instance comes from the nested holder. Its constructor
 * restores the last saved record and sets any missing totals to zero. Each loadAd call turns the
 * loader's eCPM into a BigDecimal and hands it to recordRevenue. Under a write lock, recordRevenue
 * resets the counters on a new day, adds the value, recomputes the figure and writes everything
 * back as JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Reports ad type 10; the four mutable counters below are changed only inside recordRevenue or the
 * constructor.
 */
public class AdRevenueTracker implements RevenueReporter {

    private static final String logTag = StringCipherUtil.encode("");

    private static final String ecpmKey = StringCipherUtil.encode("");

    private static final String dateKey = StringCipherUtil.encode("");

    private static final String recordKey = StringCipherUtil.encode("");

    /**
     * Only the write side is taken, in recordRevenue, so recordings from different threads run one
     * at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Its pattern decides what counts as one day: two moments are the same day when they format to
     * equal strings.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringCipherUtil.encode(""), Locale.getDefault());

    private final MMKV storage = MmkvHelper.getMmkv(StringCipherUtil.encode(""));

    /**
     * Sum of every value recorded since the last day reset; starts at zero when nothing was
     * restored.
     */
    private BigDecimal totalRevenue;

    /**
     * Figure computed by the latest recording, kept so the next recording can tell whether it
     * changed.
     */
    private BigDecimal lastArpu;

    /**
     * Formatted date of the latest recording; null or empty makes the next recording reset the
     * counters.
     */
    private String lastDate;

    /**
     * Recordings counted since the last day reset.
     */
    private int showCount = 0;

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, which the JVM does
     * once under its own lock, so the first getInstance call creates the tracker.
     */
    public static class InstanceHolder {

        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker getInstance() {

            long startTime = System.currentTimeMillis();

            AdRevenueTracker instance = InstanceHolder.INSTANCE;

            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1756375972630L) {
                System.out.println(timeCost + "");
            }
            return instance;
        }

    }

    public static AdRevenueTracker getInstance() {

        long startTime = System.currentTimeMillis();

        AdRevenueTracker instance = InstanceHolder.getInstance();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
        return instance;
    }

    /**
     * Revenue must be non-null; the day check, the update and the storage write all happen under
     * the write lock so the counters, the figure and the saved JSON stay consistent.
     */
    private void recordRevenue(String adId, RevenueCallback callback, BigDecimal revenue) {

        long startTime = System.currentTimeMillis();

        lock.writeLock().lock();
        try {

            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + adId);
            LogHelper.logDebug(logTag, StringCipherUtil.encode("")
                    + revenue);

            // Counters start over when the stored date is not today
            if (!isSameDay(lastDate)) {

                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }

            LogHelper.logDebug(logTag, StringCipherUtil.encode("")
                    + showCount);
            LogHelper.logDebug(logTag, StringCipherUtil.encode("")
                    + totalRevenue.toString());
            LogHelper.logDebug(logTag, StringCipherUtil.encode("") + lastArpu.toString());

            // Count and total grow before the figure is derived, so the figure already includes
            // this recording.
            showCount += 1;
            totalRevenue = totalRevenue.add(revenue);

            LogHelper.logDebug(logTag, StringCipherUtil.encode("")
                    + showCount);
            LogHelper.logDebug(logTag, StringCipherUtil.encode("")
                    + totalRevenue.toString());

            // Figure is total × 100 / 1000 with three decimals, rounded away from zero: a total of
            // 12.34 gives 1.234, and 0.0015 gives 0.00015, which rounds up to 0.001.
            BigDecimal arpu = totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            LogHelper.logDebug(logTag, StringCipherUtil.encode("")
                    + arpu.toString());

            // The callback is reached only when isFirstShowToday holds and compareTo finds a
            // change, so 1.230 and 1.23 count as equal and trigger nothing.
            if (isFirstShowToday()) {

                LogHelper.logDebug(logTag, StringCipherUtil.encode(""));

                int result = arpu.compareTo(lastArpu);
                if (result != 0) {

                    LogHelper.logDebug(logTag, StringCipherUtil.encode(""));

                    if (callback != null) {
                        callback.onRevenue(arpu.toString());
                    }
                }
            } else {

                LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            }

            LogHelper.logDebug(logTag, StringCipherUtil.encode(""));
            // Stored after the callback so the next call compares against this value; setting
            // lastDate to today keeps the reset above from firing again until the date changes.
            lastArpu = arpu;
            lastDate = dateFormat.format(System.currentTimeMillis());

            // The date travels under the cacheDayARPU name in the JSON; the constructor reads it
            // back into lastDate.
            String revenueRecord = RevenueRecord.toJson(showCount,
                    totalRevenue.toString(), lastArpu.toString(), lastDate);
            storage.putString(recordKey, revenueRecord);

        } finally {
            lock.writeLock().unlock();

            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1756375972630L) {
                System.out.println(timeCost + "");
            }
        }
    }

    /**
     * Bridges the loader's double eCPM to recordRevenue through toDecimal, passing the id and
     * callback along.
     */
    private void recordDouble(String adId, double revenue, RevenueCallback callback) {

        long startTime = System.currentTimeMillis();

        toDecimal(revenue, v -> recordRevenue(adId, callback, v));

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
    }

    /**
     * True when no launch date is stored yet, in which case today is written first, or when the
     * stored date equals today's; the stored date is written only when it was missing.
     */
    private boolean isFirstShowToday() {

        long startTime = System.currentTimeMillis();

        String lastLaunchDate = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(lastLaunchDate)) {

            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));

            boolean result = true;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1756375972630L) {
                System.out.println(timeCost + "");
            }
            return result;
        }

        boolean result = lastLaunchDate.equals(dateFormat.format(System.currentTimeMillis()));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
        return result;
    }

    /**
     * A null or empty date counts as a different day, so a tracker with no saved date resets on
     * its first recording.
     */
    private boolean isSameDay(String lastDate) {

        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(lastDate)) {

            boolean result = false;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1756375972630L) {
                System.out.println(timeCost + "");
            }
            return result;
        }

        boolean result = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
        return result;
    }

    /**
     * Fixed type code 10 identifies this reporter.
     */
    @Override
    public int getAdType() {

        long startTime = System.currentTimeMillis();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
        return 10;
    }

    /**
     * A null loader is ignored; otherwise its id and eCPM are recorded and the given callback may
     * receive the new figure.
     */
    @Override
    public void loadAd(AdLoader adLoader, RevenueCallback callback) {

        long startTime = System.currentTimeMillis();

        if (adLoader == null) {

            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1756375972630L) {
                System.out.println(timeCost + "");
            }
            return;
        }
        recordDouble(adLoader.getAdId(), adLoader.getEcpm(), callback);

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
    }

    /**
     * BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1
     * rather than its binary expansion; the callback then runs synchronously on the caller's
     * thread.
     */
    public void toDecimal(double revenue, DecimalCallback callback) {

        long startTime = System.currentTimeMillis();

        BigDecimal decimal = BigDecimal.valueOf(revenue);
        callback.accept(decimal);

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
    }

    public interface DecimalCallback {

        void accept(BigDecimal value);
    }

    @Override
    public void setCallback(RevenueCallback callback) {

        long startTime = System.currentTimeMillis();

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
    }

    /**
     * JSON shape saved to MMKV; the annotations fix the field names so the constructor can parse
     * what toJson wrote.
     */
    public static class RevenueRecord {

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueRecord() {
        }

        /**
         * Numbers arrive as strings so the BigDecimal values keep their exact digits and scale in
         * the JSON.
         */
        public static String toJson(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {

            long startTime = System.currentTimeMillis();

            RevenueRecord record = new RevenueRecord();
            record.showCount = showCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            record.cacheDayArpu = cacheDayArpu;

            String result = JSON.toJSONString(record);
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1756375972630L) {
                System.out.println(timeCost + "");
            }
            return result;
        }

    }

    /**
     * Returns the figure from the latest recording, or the restored one, or zero when neither
     * exists.
     */
    public BigDecimal getLastArpu() {

        long startTime = System.currentTimeMillis();

        BigDecimal result = lastArpu;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1756375972630L) {
            System.out.println(timeCost + "");
        }
        return result;
    }

    /**
     * Private so the holder's instance is the only one; a record that parses to null leaves the
     * defaults below in place.
     */
    private AdRevenueTracker() {

        // Restores the persisted counters of the last recorded day
        String json = storage.getString(StringCipherUtil.encode(""), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueRecord record = JSON.parseObject(json, RevenueRecord.class);
            if (record != null) {
                showCount = record.showCount;
                totalRevenue = new BigDecimal(record.accumulativeEcpm);
                lastArpu = new BigDecimal(record.accumulativeArpu);
                lastDate = record.cacheDayArpu;
            }
        }

        // These defaults let recordRevenue add to the total and compare the figure even when no
        // saved record exists.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }

        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

}
