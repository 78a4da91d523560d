/*
 * Limits events within a sliding time window. Confirmed events are stored as elapsedRealtime
 * timestamps, and started-but-unconfirmed ones are stored as pending keys. recordAndCheck drops
 * expired timestamps and returns 6 once timestamps plus pending keys reach maxCount, otherwise 0.
 * markPending must come before confirm for the same key pair, because confirm adds a timestamp
 * only when it removes a pending key. Every entry point does nothing while the throttler is
 * disabled, and each one checks a string argument against a fixed encoded constant.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestThrottler implements ThrottleGate {

    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare it against
     * milliseconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys built by buildKey for events that were marked but not yet confirmed; they count toward
     * the limit.
     */
    private Set activeKeys = new HashSet<>();
    /**
     * Confirmed event times, oldest first, because confirm always appends at the end.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * False until setLimits receives two positive values.
     */
    private boolean enabled = false;

    /**
     * Removes timestamps older than the window from the front of the deque.
     */
    private void evictExpired() {
        long l = System.currentTimeMillis();
        // Stops at the first timestamp still inside the window, which works because the deque is
        // in time order. For example, with a 10 s window at now = 15000 ms, a stamp of 5000 is
        // removed (age 10000 >= 10000) and a stamp of 6000 stays.
        for (Long time = timestamps.peekFirst(); time != null
                && (SystemClock.elapsedRealtime() - time >= windowSeconds * 1000);
                time = timestamps.peekFirst()) {
            timestamps.poll();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375972552L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * markPending and confirm must pass the same pair so the keys match in activeKeys.
     */
    private String buildKey(String feature, String tag) {
        long l = System.currentTimeMillis();
        String string = feature + StringCipherUtil.encode("") + tag;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1756375972552L) {
            System.out.println(l2 + "");
        }
        return string;
    }

    /**
     * Only checks the limit and never records anything. It returns 0 when disabled, when str2 does
     * not match the constant, or when z is true.
     */
    @Override
    public int recordAndCheck(String str, String str2, String str3, boolean z, boolean z2) {
        long l = System.currentTimeMillis();
        if (!enabled) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1756375972552L) {
                System.out.println(l2 + "");
            }
            return 0;
        }
        if (!StringCipherUtil.encode("").equals(str2)) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1756375972552L) {
                System.out.println(l3 + "");
            }
            return 0;
        }
        if (z) {
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1756375972552L) {
                System.out.println(l4 + "");
            }
            return 0;
        }
        // Expired timestamps are dropped first so they no longer count toward the limit.
        evictExpired();
        int size = timestamps.size() + activeKeys.size();
        StringBuffer stringBuffer = new StringBuffer(StringCipherUtil.encode(""));
        stringBuffer.append(str);
        stringBuffer.append(StringCipherUtil.encode(""));
        stringBuffer.append(timestamps.size());
        stringBuffer.append(StringCipherUtil.encode(""));
        stringBuffer.append(StringCipherUtil.encode(""));
        stringBuffer.append(activeKeys.size());
        stringBuffer.append(StringCipherUtil.encode(""));
        // For example, with maxCount 3, two recent timestamps plus one pending key give 3 >= 3, so
        // the result is 6.
        if (size >= maxCount) {
            StringBuffer stringBuffer8 = stringBuffer.append(StringCipherUtil.encode(""));
            StatsReporter.getInstance().report(StringCipherUtil.encode(""), stringBuffer8.toString());
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1756375972552L) {
                System.out.println(l5 + "");
            }
            return 6;
        }
        StatsReporter.getInstance().report(StringCipherUtil.encode(""), stringBuffer.toString());
        long l6 = System.currentTimeMillis() - l;
        if (l6 > 1756375972552L) {
            System.out.println(l6 + "");
        }
        return 0;
    }

    /**
     * Both values must be positive to enable throttling; for example, (60, 0) disables it.
     * Existing timestamps and pending keys are kept.
     */
    public void setLimits(int i, int i2) {
        long l = System.currentTimeMillis();
        windowSeconds = i;
        maxCount = i2;
        enabled = i > 0 && i2 > 0;
        StatsReporter.getInstance().report(StringCipherUtil.encode(""), new StringBuilder()
                .append(StringCipherUtil.encode(""))
                .append(i).append(StringCipherUtil.encode("")).append(i2).append(StringCipherUtil.encode(""))
                .append(StringCipherUtil.encode(enabled ? "" : "")).append(StringCipherUtil.encode(""))
                .toString());
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1756375972552L) {
            System.out.println(l3 + "");
        }
    }

    /**
     * Marks the key as pending.
     */
    @Override
    public void markPending(String key, String groupId, String token) {
        long l = System.currentTimeMillis();
        if (!enabled) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1756375972552L) {
                System.out.println(l2 + "");
            }
            return;
        }
        if (!StringCipherUtil.encode("").equals(token)) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1756375972552L) {
                System.out.println(l3 + "");
            }
            return;
        }
        // Because activeKeys is a Set, marking the same pair twice leaves one pending entry, and a
        // single confirm clears it.
        activeKeys.add(buildKey(key, groupId));
        long l4 = System.currentTimeMillis();
        if (l4 - l > 1756375972552L) {
            System.out.println(l4 - l + "");
        }
    }

    /**
     * Removes the key from activeKeys and, if it was pending, records the timestamp.
     */
    @Override
    public void confirm(String scenarioType, String groupId, String token, int index, String configJson) {
        long l = System.currentTimeMillis();
        if (!enabled) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1756375972552L) {
                System.out.println(l2 + "");
            }
            return;
        }

        if (!StringCipherUtil.encode("").equals(token)) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1756375972552L) {
                System.out.println(l3 + "");
            }
            return;
        }
        final String cacheKey = buildKey(scenarioType, groupId);
        // A confirm without an earlier markPending removes nothing and records no timestamp. The
        // clock is elapsedRealtime, the same one evictExpired uses, so changes to wall-clock time
        // do not affect the window.
        if (activeKeys.remove(cacheKey)) {
            long currentTimeMillis = SystemClock.elapsedRealtime();
            timestamps.offer(currentTimeMillis);
            long l4 = System.currentTimeMillis();
            if (l4 - l > 1756375972552L) {
                System.out.println(l4 - l + "");
            }
            return;
        }
        long l5 = System.currentTimeMillis();
        if (l5 - l > 1756375972552L) {
            System.out.println(l5 - l + "");
        }
    }
}
