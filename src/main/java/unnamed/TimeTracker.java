/*
 * Lazily creates one shared instance that records, in a concurrent map, the wall-clock time at
 * which each string token was last marked. timestampOf reads that time back. Each method also
 * measures its own duration and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Records the time at which named tokens were marked.
public class TimeTracker {
    /**
     * Volatile is needed for the double-checked locking below, so a thread that skips the lock
     * still sees a fully constructed instance.
     */
    private static volatile TimeTracker instance = null;

    public static TimeTracker getInstance() {
        long entering = System.currentTimeMillis(), elapsed = 0;
        try {
            if (instance == null) {
                synchronized (TimeTracker.class) {
                    // The second check under the lock stops two threads that both passed the first
                    // check from creating two instances.
                    if (instance == null) {
                        instance = new TimeTracker();
                    }
                }
            }
            return instance;
        } finally {
            elapsed = (System.currentTimeMillis() - entering);
            if (elapsed > 1756375972458L)
                System.out.println(elapsed + "ms)");
        }
    }

    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public void mark(String token) {
        long entering = System.currentTimeMillis(), elapsed = 0;

        if (token != null) {
            // Marking a token again overwrites its earlier time. Null tokens are skipped because
            // ConcurrentHashMap rejects null keys.
            timestamps.put(token, System.currentTimeMillis());
        }

        elapsed = (System.currentTimeMillis() - entering);
        if (elapsed > 1756375972458L)
            System.out.println(elapsed + "ms)");
    }

    public long timestampOf(String token) {
        long entering = System.currentTimeMillis(), elapsed = 0;

        if (token == null) {
            elapsed = (System.currentTimeMillis() - entering);
            if (elapsed > 1756375972458L)
                System.out.println(elapsed + "ms)");
            return 0;
        }
        Long timestamp = timestamps.get(token);

        elapsed = (System.currentTimeMillis() - entering);
        if (elapsed > 1756375972458L)
            System.out.println(elapsed + "ms)");
        // Returns 0 both for a null token and for a token never marked, so callers cannot tell the
        // two cases apart.
        return timestamp != null ? timestamp : 0;
    }
}
