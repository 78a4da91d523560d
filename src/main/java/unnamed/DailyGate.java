/*
 * Static helpers that read and write times, a boolean flag and integer counts through PrefsStore2,
 * opening a new store from the given Context on every call, so no store object is kept between
 * calls. Keys and store names come from StringCipherUtil.encode. initializeIfNeeded records a
 * first time stamp and sets the shared static isFirstRun. resetIfNewDay clears the flag when no
 * time is stored or the stored day differs from today, and getHoursElapsed turns a stored time
 * into whole hours. Each method measures its own running time and prints it only when it is above
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class DailyGate {

    public static void recordTimestamp(Context context) {
        long start = System.currentTimeMillis();
        {
            // Stores the current wall-clock time in milliseconds since the epoch.
            new PrefsStore2(context, StringCipherUtil.encode("")).putLong(StringCipherUtil.encode(""), System.currentTimeMillis());
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }
    public static void setFlagAndRecord(Context context, boolean v) {
        long start = System.currentTimeMillis();
        {
            // The flag is written first and markUpdated runs afterwards, so each flag change is
            // followed by a fresh time stamp.
            new PrefsStore2(context, StringCipherUtil.encode("")).putBoolean(StringCipherUtil.encode(""), v);
            markUpdated(context);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }
    public static void markLaunchTime(Context context) {
        long start = System.currentTimeMillis();
        {
            new PrefsStore2(context, StringCipherUtil.encode("")).putLong(StringCipherUtil.encode(""), System.currentTimeMillis());
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

    public static long getLastTimestamp(Context context) {
        long start = System.currentTimeMillis();
        // Returns whatever PrefsStore2.getLong yields, so the value for a missing entry is decided
        // by PrefsStore2.
        long result = new PrefsStore2(context, StringCipherUtil.encode("")).getLong(StringCipherUtil.encode(""));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return result;
    }

    public static boolean getBooleanFlag(Context context) {
        long start = System.currentTimeMillis();
        // Reads false when no value has been stored.
        boolean result = new PrefsStore2(context, StringCipherUtil.encode("")).getBooleanWithDefault(StringCipherUtil.encode(""), false);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Process-wide static state that only initializeIfNeeded sets to true; nothing here sets it
     * back to false.
     */
    public static boolean isFirstRun;

    public static void initializeIfNeeded(Context context) {
        long start = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringCipherUtil.encode(""));
            long storedTime = store.getLong(StringCipherUtil.encode(""));
            // A stored time of zero or less counts as no earlier run, so the flag is raised, a log
            // entry is written and the current time is stored; otherwise only a log entry is
            // written.
            if (storedTime <= 0L) {
                isFirstRun = true;
                LogHelper.logSections(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
                store.putLong(StringCipherUtil.encode(""), System.currentTimeMillis());
            } else {
                LogHelper.logSections(StringCipherUtil.encode(""), StringCipherUtil.encode(""));
            }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

    public static void markUpdated(Context context) {
        long start = System.currentTimeMillis();
        new PrefsStore2(context, StringCipherUtil.encode("")).putLong(StringCipherUtil.encode(""), System.currentTimeMillis());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

    public static void setCount(Context context, int count) {
        long start = System.currentTimeMillis();
        new PrefsStore2(context, StringCipherUtil.encode("")).putInt(StringCipherUtil.encode(""), count);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

    public static int getCount(Context context) {
        long start = System.currentTimeMillis();
        int count = new PrefsStore2(context, StringCipherUtil.encode("")).getInt(StringCipherUtil.encode(""));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return count;
    }

    public static void decrementCounter(Context context) {
        long start = System.currentTimeMillis();
        // Read-modify-write through two separate store instances, with no lower bound: a count of
        // 3 becomes 2, and 0 becomes -1.
        setCount(context, getCount(context) - 1);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

    public static void setCounter(Context context, int value) {
        long start = System.currentTimeMillis();
        new PrefsStore2(context, StringCipherUtil.encode("")).putInt(StringCipherUtil.encode(""), value);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

    public static boolean isCountEmpty(Context context) {
        long start = System.currentTimeMillis();
        // Zero and negative counts both read as empty, so a count that decrementCounter drove from
        // 0 to -1 still reports empty.
        boolean result = getCount(context) <= 0;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return result;
    }

    public static long getStoredValue(Context context) {
        long start = System.currentTimeMillis();
        long value = new PrefsStore2(context, StringCipherUtil.encode("")).getLong(StringCipherUtil.encode(""));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return value;
    }

    public static long getStoredTime(Context context) {
        long start = System.currentTimeMillis();
        long time = new PrefsStore2(context, StringCipherUtil.encode("")).getLong(StringCipherUtil.encode(""));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return time;
    }

    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        int stored = new PrefsStore2(context, StringCipherUtil.encode("")).getInt(StringCipherUtil.encode(""));

        // Falls back to one day when no positive interval is stored
        long interval;
        // The value is in seconds; for example a stored 3600 is returned as is, while a stored -5
        // or 0 gives 86400.
        if (stored <= 0) { interval = 86400; }

        else { interval = stored; }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return (int) interval;
    }

    public static int getHoursElapsed(Context context) {
        long start = System.currentTimeMillis();
        long since = getNonNegativeTime(context);
        // getNonNegativeTime clamps negatives to 0, so only 0, meaning nothing recorded, reaches
        // this branch and returns 0.
        if (since <= 0) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
            return 0;
        }

        // Integer division drops partial hours: a time stored 2 h 30 min ago gives 9,000,000 ms,
        // then 9000 s, then 2 hours; a stored time in the future gives 0 or a negative count.
        int hours = (int) ((System.currentTimeMillis() - since) / 1000 / 3600);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return hours;
    }

    public static long getNonNegativeTime(Context context) {
        long start = System.currentTimeMillis();
        // Negative stored values are clamped to 0 so that callers only have to test for zero.
        long time = Math.max(new PrefsStore2(context, StringCipherUtil.encode("")).getLong(StringCipherUtil.encode("")), 0);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
        return time;
    }

    public static void resetIfNewDay(Context context) {
        long start = System.currentTimeMillis();
        long storedTime = getStoredTime(context);
        // With no stored time, the flag is cleared at once and no date formatting is attempted.
        if (storedTime <= 0) { setFlagAndRecord(context, false); }

        else {
            SimpleDateFormat format;
            try {
                format = new SimpleDateFormat(StringCipherUtil.encode(""));
                // SimpleDateFormat formats a Long as epoch milliseconds in the default time zone,
                // so two times count as the same day exactly when the pattern renders them as
                // equal strings.
                String storedDay = format.format(storedTime);
                String today = format.format(System.currentTimeMillis());
                // Clearing the flag through setFlagAndRecord also stamps the update time.
                if (!storedDay.equals(today)) { setFlagAndRecord(context, false); }
            } catch (Exception ignored) { }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
if (elapsed > 1756375972645L) { System.out.println(elapsed + ""); }
    }

}
