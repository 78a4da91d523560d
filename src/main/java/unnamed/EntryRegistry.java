/*
 * Keeps one TimingTracker per string key in a static map and offers one static method per tracker
 * operation. register creates the tracker and seeds its base time from a number embedded in the
 * key. It must run before the other methods, which look up the key and do nothing when it is
 * absent. get hands back the stored tracker object itself, so changes made through the registry
 * are visible to whoever holds it. Each method also measures its own run time and prints it only
 * above a fixed threshold.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class EntryRegistry {
    /**
     * Shared by all callers for the life of the class. A key maps to at most one tracker, and
     * registering the same key again replaces the old one.
     */
    private static Map<String, TimingTracker> entries = new HashMap<>();

    /**
     * Builds a fresh tracker for key and replaces any tracker already stored under it, so state
     * recorded earlier for that key is lost.
     */
    public static void register(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker entry = new TimingTracker();

        // Uses the number after the prefix of the first matching token; 0 if none matches or it does not parse.
        StringTokenizer st = new StringTokenizer(key, StringCipherUtil.encode("eEg="), false);
        // Declared outside the loop so the parsed value survives the break and reaches
        // setBaseMillis.
        long timestamp;
        // The update clause resets timestamp to 0 after every token that does not match, so a
        // value survives only through the break. Running out of tokens leaves 0. Example: tokens
        // "a" and prefix+"42" give 42, while prefix+"x" gives 0.
        for(timestamp = 0L; st.hasMoreTokens(); timestamp = 0L) {
            String namePart = st.nextToken();
            if (namePart != null && namePart.startsWith(StringCipherUtil.encode("NQpa"))) {
                try {
                    // replace removes every occurrence of the prefix, not just the leading one,
                    // before parsing. Digits outside the long range make parseLong throw, which
                    // lands in the empty catch.
                    timestamp = Long.parseLong(namePart.replace(StringCipherUtil.encode("NQpa"), ""));
                    break;
                } catch (Exception ignored) {

                }
                // Reached only after a failed parse. Ending here means later tokens carrying the
                // same prefix are never tried.
                break;
            }
        }

        // The tracker is seeded before it is stored, so any later lookup finds the base already
        // set.
        entry.setBaseMillis(timestamp);
        entries.put(key, entry);
        // Times the method's own work and prints the result with an "ms)" suffix only when it
        // exceeds the constant below. The same check closes every method in this class.
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordSpanStart on the tracker. Like every method below, it does nothing for a key
     * that was never registered.
     */
    public static void pause(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        // entries.get returns null both for unknown keys and for calls made before register.
        if (timingEntry != null) {
            timingEntry.recordSpanStart();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordMarkEnd. Go by the tracker call rather than this method's name when matching
     * operations.
     */
    public static void resume(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordMarkEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordPhaseEnd. The entry stays registered afterwards.
     */
    public static void stop(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordPhaseEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordSampleStart on the existing tracker. It does not replace the tracker or clear
     * its state the way register does.
     */
    public static void reset(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordSampleStart();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordSpanEnd, the counterpart of the recordSpanStart reached through pause.
     */
    public static void finish(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordSpanEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordStartMarkAlt only. The map entry is not removed.
     */
    public static void clear(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordStartMarkAlt();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordPhaseStart. Nothing is written out.
     */
    public static void flush(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordPhaseStart();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordLapEnd. suspend reaches the matching recordLapStart.
     */
    public static void lap(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordLapEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordFallbackSample on the tracker.
     */
    public static void mark(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordFallbackSample();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordTickEnd. The tracker is not recreated.
     */
    public static void restart(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordTickEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordLapStart.
     */
    public static void suspend(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordLapStart();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordLastSample. The key stays registered.
     */
    public static void cancel(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordLastSample();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordCycleEnd. advance reaches the matching recordCycleStart.
     */
    public static void tick(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordCycleEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Returns the stored tracker object itself, or null when the key was never registered. A
     * caller holding it sees later updates made through this class.
     */
    public static TimingTracker get(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker entry = entries.get(key);
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
        return entry;
    }

    /**
     * Calls recordWindowEnd. Nothing is printed apart from the timing check.
     */
    public static void dump(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker entry = entries.get(key);
        if (entry != null) {
            entry.recordWindowEnd();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordStartMark, as distinct from the recordStartMarkAlt reached through clear.
     */
    public static void rewind(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordStartMark();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordCycleStart.
     */
    public static void advance(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordCycleStart();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }

    /**
     * Calls recordPrevSample only. The map entry is kept, so get still returns the tracker
     * afterwards.
     */
    public static void remove(String key) {
        long startTime = System.currentTimeMillis();
        TimingTracker timingEntry = entries.get(key);
        if (timingEntry != null) {
            timingEntry.recordPrevSample();
        }
        long allTime = System.currentTimeMillis() - startTime;
        long timeouts = 1756375968458L;
        if (allTime > timeouts) {
            String timeout = allTime + "ms)";
            System.out.println(timeout);
        }
    }
}
