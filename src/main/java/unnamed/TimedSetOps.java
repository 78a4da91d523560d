/*
 * Guards two static hash sets, one of strings and one of integers, each with its own monitor, and
 * times every add and lookup with the wall clock. All callers share the same two sets for the life
 * of the class, so a value added anywhere is visible everywhere. Each operation reports its
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class TimedSetOps {
    private static final Set<String> stringSet = new HashSet<>();
    private static final Set<Integer> intSet = new HashSet<>();

    public static boolean containsString(String o) {
        long timestamp = System.currentTimeMillis();
        try {
            // Locking on the set itself keeps string and integer operations from blocking each
            // other.
            synchronized (stringSet) {
                return stringSet.contains(o);
            }
        } finally {
            // The finally block runs after contains has produced its result but before the value
            // is returned, so the measured time includes waiting for the lock.
            long latency = System.currentTimeMillis() - timestamp;
            // Prints only when the elapsed time is above this fixed threshold; the output is the
            // number followed by "ms)".
            if (latency > 1756375972474L) {
                System.out.println(latency + "ms)");
            }
        }
    }

    public static void addString(String o) {
        long timestamp = System.currentTimeMillis();
        try {
            synchronized (stringSet) {
                // The boolean result of add is dropped, so adding a duplicate has no visible
                // effect.
                stringSet.add(o);
            }
        } finally {
            long latency = System.currentTimeMillis() - timestamp;
            if (latency > 1756375972474L) {
                System.out.println(latency + "ms)");
            }
        }
    }

    public static boolean containsInt(int o) {
        long timestamp = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                // The int argument is boxed to Integer for the lookup, matching how addInt stores
                // its values.
                return intSet.contains(o);
            }
        } finally {
            long latency = System.currentTimeMillis() - timestamp;
            if (latency > 1756375972474L) {
                System.out.println(latency + "ms)");
            }
        }
    }

    public static void addInt(int o) {
        long timestamp = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                intSet.add(o);
            }
        } finally {
            long latency = System.currentTimeMillis() - timestamp;
            if (latency > 1756375972474L) {
                System.out.println(latency + "ms)");
            }
        }
    }

}
